package app.core

import kotlinx.coroutines.runBlocking

@Throws(InterruptedException::class)
internal fun <E> MutexHolder<in E>.sendBlocking(element: E) {
    // Tries a non-suspending offer first; the thread blocks in runBlocking only when that fails.
    if (trySend(element).isSuccess) return
    runBlocking {
        send(element)
    }
}
