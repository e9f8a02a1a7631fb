package app.core

internal class TimeoutQueue internal constructor() {

    /**
     * The caller must hold the Timeout2 class monitor, or wait throws. Returns null when not yet
     * due or woken early, and the head sentinel after a full idle period.
     */
    @Throws(InterruptedException::class)
    fun awaitNext(): Timeout2? {

        // Get the next eligible node.
        val head = Timeout2.head!!
        val next = head.next
        val startNanos = System.nanoTime()
        if (next == null) {
            (Timeout2::class.java as Object).wait(Timeout2.idleTimeoutMillis)
            val emptyTimeout = Timeout2.head!!
            // A notify or spurious wakeup can end the wait early, so both an empty queue and the
            // full idle time are required.
            return when (emptyTimeout.next == null && System.nanoTime() - startNanos >= Timeout2.idleTimeoutNanos) {
                true -> Timeout2.head
                else -> null
            } // The idle timeout elapsed.
        }

        val waitNanos = next.remainingNanos(startNanos)
        if (waitNanos > 0L) {
            // Splits into millis plus leftover nanos, e.g. 2,500,000 ns waits (2, 500000).
            val waitMillis = waitNanos / 1000000L
            val ns = waitNanos - (waitMillis * 1000000L)
            (Timeout2::class.java as Object).wait(waitMillis, ns.toInt())
            return null // The next node is not yet eligible.
        }

        // hasDeadline stays true, so a later removeNode will not find the node and reports it as
        // timed out.
        Timeout2.head!!.next = next.next
        next.next = null
        return next
    }

    private fun scheduleNode(
        node: Timeout2,
        timeoutNanos: Long,
        hasDeadline: Boolean
    ) {
        synchronized(Timeout2::class.java) {
            // Scheduling a node that is already scheduled fails here.
            check(!node.hasDeadline) { StringTable.get(4034) }
            node.hasDeadline = true

            // Start the task runner if this is the first timeout scheduled.
            if (Timeout2.head == null) {
                // The head is a sentinel and never times out itself; it is created together with
                // the worker thread.
                Timeout2.head = Timeout2()
                QueueWorkerThread().start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                val dueTime = Math.min(timeoutNanos, node.deadlineNanoTime() - now)
                node.timeoutAt = now + dueTime
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = now + timeoutNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // At least one of a nonzero timeout or a deadline is required.
                throw AssertionError()
            }

            // Insert the node into the queue.
            val remainingNanos = node.remainingNanos(now)
            var prev = Timeout2.head!!
            while (true) {
                val next = prev.next
                // The strict comparison places nodes with equal remaining time after existing
                // ones, keeping FIFO order.
                if (next == null || remainingNanos < next.remainingNanos(now)) {
                    break
                }
                prev = next
            }
            node.next = prev.next
            prev.next = node
            if (prev === Timeout2.head) {
                // If the node was inserted at the front, wake up the waiting watchdog.
                (Timeout2::class.java as Object).notify()
            }
        }
    }

    private fun removeNode(node: Timeout2): Boolean {
        synchronized(Timeout2::class.java) {
            if (!node.hasDeadline) return false
            // Cleared first, so cancelling the same node twice returns false.
            node.hasDeadline = false

            // Remove the node from the linked list.
            var prev: Timeout2? = Timeout2.head
            while (prev != null) {
                if (prev.next === node) {
                    prev.next = node.next
                    node.next = null
                    // Found still queued: cancelled before firing, so it did not time out.
                    return false
                }
                prev = prev.next
            }

            // The node wasn't found in the linked list: it must have timed out
            return true
        }
    }

    companion object {

        internal fun enqueue(
            queue: TimeoutQueue,
            node: Timeout2,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            queue.scheduleNode(node, timeoutNanos, hasDeadline)
        }

        internal fun cancelNode(queue: TimeoutQueue, node: Timeout2): Boolean {
            return queue.removeNode(node)
        }
    }
}
