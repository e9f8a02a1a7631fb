package app.core

object EventLoopStorage {
    /**
     * Each thread keeps its own loop, invisible to other threads.
     */
    private val threadLocal = ThreadLocal<EventLoop?>()

    fun peek(): EventLoop? = threadLocal.get()

    fun reset() {
        threadLocal.set(null)
    }

    /**
     * Creates the loop only on first use per thread, then reuses it until reset.
     */
    fun getOrCreate(): EventLoop {
        var eventLoop = threadLocal.get()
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
