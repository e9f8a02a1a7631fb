@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.core

import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.createEventLoop

/**
 * Makes the event loop that `EventLoopStorage` keeps for a thread: kotlinx's own, blocking on that thread.
 */
internal object EventLoopFactory {
    fun create(): EventLoop = createEventLoop()
}
