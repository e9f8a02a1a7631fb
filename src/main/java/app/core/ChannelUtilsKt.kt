/*
 * Sends to a channel from non-suspending code: it tries a non-blocking send first and falls back
 * to blocking the thread until send completes.
 */
package app.core

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.SendChannel

@Throws(InterruptedException::class)
internal fun <E> SendChannel<in E>.sendBlocking(element: E) {
    if (trySend(element).isSuccess) return
    runBlocking {
        send(element)
    }
}
