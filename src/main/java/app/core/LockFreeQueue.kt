package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
                LockFreeQueue::class.java,
                Any::class.java,
                "_cur")
    }

    // Looked up by name through stateUpdater
    @Volatile
    private var _cur: Any = QueueCore<E>(8, singleConsumer)

    /**
     * Closes queue for further additions.
     */
    fun close() {
        while (true) {
            val cur = _cur as QueueCore<E>
            if (cur.close()) return
            // A failed CAS means another thread already advanced _cur; the loop rereads it and
            // retries.
            stateUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * Adds node to the queue tail.
     * Returns `false` if queue was closed.
     */
    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur as QueueCore<E>
            when (cur.addLast(element)) {
                0 -> return true
                2 -> return false
                // Result 1 means this core can take no more; advance to the next core and retry
                // there.
                1 -> stateUpdater.compareAndSet(this, cur, cur.next()) // switch to the next core
            }
        }
    }

    /**
     * Remove first element from queue.
     */
    fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur as QueueCore<E>
            val result = cur.removeFirstOrNull()
            // REMOVED_FROZEN means retry on the next core; any other value, including null when
            // empty, is returned.
            if (result !== QueueCore.REMOVE_FROZEN) return result as E?
            stateUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    /**
     * These read only the current core, so the results may be stale while other threads add or
     * remove.
     */
    val isEmpty: Boolean get() = (_cur as QueueCore<E>).isEmpty()
    fun size(): Int = (_cur as QueueCore<E>).size()
    fun isClosed(): Boolean = (_cur as QueueCore<E>).isClosed
    fun <R> map(transform: (E) -> R): List<R> = (_cur as QueueCore<E>).map(transform)
}
