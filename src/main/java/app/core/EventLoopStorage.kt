/*
 * Keeps at most one kotlinx EventLoop per thread in a ThreadLocal. getOrCreate builds a loop
 * through EventLoopFactory on first use, and set and reset replace or clear the current thread's
 * loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EQUALS_MISSING")

package app.core

// kotlinx's event loop, which this copy keeps per thread.
import kotlinx.coroutines.EventLoop

object EventLoopStorage {
    private val threadLocal = ThreadLocal<EventLoop?>()

    fun peek(): EventLoop? = threadLocal.get()

    fun reset() {
        threadLocal.set(null)
    }

    fun getOrCreate(): EventLoop {
        var eventLoop = threadLocal.get()
        // Only the first call on a thread creates a loop; later calls get the same instance until
        // reset.
        if (eventLoop == null) {
            eventLoop = EventLoopFactory.create()
            threadLocal.set(eventLoop)
        }
        return eventLoop
    }

    fun set(eventLoop: EventLoop) {
        threadLocal.set(eventLoop)
    }
}
