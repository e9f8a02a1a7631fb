/*
 * Runs a coroutine to completion on the caller's thread. It loops: handle one event from the
 * optional event loop, stop once the coroutine is complete, and otherwise park for the delay the
 * loop returns. When the coroutine finishes, unpark wakes the parked thread. The final state is
 * then returned, or its exception is rethrown.
 */
package app.core

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine whose [joinBlocking] parks [blockedThread] until completion.
 * Other threads wake it up through [unpark].
 */
internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true) {

    override val isBlocking: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        timeSource?.registerTimeLoopThread()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // Interruption cancels the coroutine with the same exception before that
                    // exception is thrown.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // Without an event loop, the thread parks with no timeout and waits for unpark
                    // to wake it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    timeSource?.parkNanos(this, parkNanos) ?: LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            timeSource?.unregisterTimeLoopThread()
        }
        // now return result
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }

    override fun unpark(state: Any?) {
        if (Thread.currentThread() != blockedThread)
            LockSupport.unpark(blockedThread)
    }
}
