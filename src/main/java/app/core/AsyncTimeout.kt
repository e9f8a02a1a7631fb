package app.core

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Timeouts of entered instances share one list, kept under the class lock and sorted so the
 * soonest comes first.
 */
open class AsyncTimeout : Timeout() {
    /**
     * Returns the amount of time left until the time out. This will be negative if
     * the timeout has elapsed and the timeout should occur immediately.
     */
    internal fun remainingNanos(now: Long): Long {
        // Example: timeoutAt 5_000 and now 3_000 leave 2_000 ns; a negative result means the time
        // has already passed.
        return timeoutAt - now
    }

    /**
     * Invoked when the time between calls to [enter] and [exit] has exceeded the timeout.
     */
    open fun timedOut() {}

    /**
     * Returns the [java.io.IOException] that is to be used on an operation timeout.
     *
     * This method can be overridden to customize the timeout message,
     * or to provide a custom [java.io.IOException];
     * the default implementation returns an [java.io.InterruptedIOException].
     *
     * @param cause optional cause that can be used for the exception.
     */
    open fun newTimeoutException(cause: IOException?): IOException {
        val exception = InterruptedIOException(StringPool.lookup(1473))
        cause?.let {
            exception.initCause(it)
        }
        return exception
    }

    /**
     * Returns a new sink that delegates to [sink], using this to implement timeouts.
     */
    fun sink(sink: Sink): Sink {
        return TimedSink(this, sink)
    }

    /**
     * Returns a new source that delegates to [source], using this to implement timeouts.
     */
    fun source(source: Source): Source {
        return TimedSource(this, source)
    }

    companion object {
        init {
            StringPool.register(AsyncTimeout::class.java, 1220)
        }

        private const val NO_ENTRY = 0

        /**
         * 60 s is 60_000 ms, or 60_000_000_000 ns.
         */
        private val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
        private val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(
            IDLE_TIMEOUT_MILLIS
        )

        /** First node of the list of pending timeouts, ordered by remaining time. */
        internal var head: AsyncTimeout? = null

        internal val idleTimeoutMillis: Long get() = IDLE_TIMEOUT_MILLIS
        internal val idleTimeoutNanos: Long get() = IDLE_TIMEOUT_NANOS

        /** The watchdog's wait for the next node that is due (see [TimeoutQueue.awaitNext]); the caller holds the class lock. */
        private val queue = TimeoutQueue()

        @Throws(InterruptedException::class)
        internal fun take(): AsyncTimeout? = queue.awaitNext()

        private fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            synchronized(AsyncTimeout::class.java) {
                if (head == null) {
                    // The head is an empty sentinel, so inserting or removing never has to replace
                    // the first node.
                    head = AsyncTimeout()
                    QueueWorkerThread().start()
                }
                node.hasDeadline = true

                val now = System.nanoTime()
                node.timeoutAt = when {
                    // When both are set the earlier one wins: a 10 s timeout with a deadline 4 s
                    // away gives now + 4 s.
                    timeoutNanos != 0L && hasDeadline -> now + minOf(timeoutNanos, node.deadlineNanoTime() - now)
                    timeoutNanos != 0L -> now + timeoutNanos
                    else -> node.deadlineNanoTime()
                }

                // Insert the node so that the soonest timeout comes first.
                val remainingNanos = node.remainingNanos(now)
                var prev = head!!
                while (true) {
                    val following = prev.next
                    // Strict < puts a node after others with the same remaining time, so equal
                    // timeouts keep their enter order.
                    if (following == null || remainingNanos < following.remainingNanos(now)) {
                        node.next = following
                        prev.next = node
                        break
                    }
                    prev = following
                }
            }
        }

        private fun cancelScheduledTimeout(node: AsyncTimeout): Boolean {
            synchronized(AsyncTimeout::class.java) {
                // An exit with no matching enter, or a second exit, returns false.
                if (!node.hasDeadline) return false
                node.hasDeadline = false

                // A node that is no longer in the list has already timed out.
                var prev = head
                while (prev != null) {
                    if (prev.next === node) {
                        prev.next = node.next
                        node.next = null
                        // The node was still waiting, so it is removed and did not time out.
                        return false
                    }
                    prev = prev.next
                }
                return true
            }
        }
    }

    /**
     * Called when the caller finishes a blocking operation that it wants to time out.
     * Returns true if the caller timed out.
     */
    fun exit(): Boolean {
        return cancelScheduledTimeout(this)
    }

    @PublishedApi
    internal fun wrapTimeoutException(cause: IOException?): IOException {
        return newTimeoutException(cause)
    }

    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()
        // With neither set the node is never queued, and exit() then returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return // No timeout and no deadline? Don't bother with the queue.
        }
        scheduleTimeout(this, timeoutNanos, hasDeadline)
    }

    @OptIn(ExperimentalContracts::class)
    inline fun <T> withTimeout(block: () -> T): T {
        contract {
            callsInPlace(block, InvocationKind.EXACTLY_ONCE)
        }

        enter()
        val result = try {
            try {
                block()
            } catch (e: IOException) {
                // An IOException after a timeout is swapped for the timeout exception, with the
                // original as its cause.
                throw if (exit()) wrapTimeoutException(e) else e
            }
        } catch (t: Throwable) {
            // Any other failure still leaves the queue, and the exception is rethrown unchanged.
            exit()
            throw t
        }
        // A block that succeeds but finishes too late still fails.
        if (exit()) {
            throw wrapTimeoutException(null)
        }
        return result
    }

    internal var timeoutAt: Long = 0

    internal var hasDeadline: Boolean = false

    internal var next: AsyncTimeout? = null
}
