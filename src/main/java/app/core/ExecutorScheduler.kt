package app.core

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner

/**
 * A [Scheduler] implementation which runs its tasks on a cached thread pool.
 */
class ExecutorScheduler(threadFactory: ThreadFactory) : Scheduler {

    /**
     * Core size 0, no upper bound and a SynchronousQueue: each task goes straight to an idle
     * thread or a new one, and idle threads end after 60 seconds.
     */
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
    )

    fun shutdown() {
        executor.shutdown()
    }

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    override fun beforePark(monitor: TaskRunner) {
        // Nothing to prepare before parking.
    }

    /**
     * Parks the current thread using [Object.wait]
     */
    @Throws(InterruptedException::class)
    override fun parkNanos(monitor: TaskRunner, nanos: Long) {
        // For example, 2,500,000 nanos gives millis 2 and a remainder of 500,000.
        val millis = nanos / 1000000
        val nanosRemainder = nanos - (millis * 1000000)
        // Zero or negative nanos skip the wait, since wait(0, 0) would block until notified. The
        // caller must hold the monitor's lock.
        if (millis > 0 || nanos > 0) {
            (monitor as Object).wait(millis, nanosRemainder.toInt())
        }
    }

    /**
     * Unparks a thread by calling [Object.notify]
     */
    override fun unpark(monitor: TaskRunner) {
        (monitor as Object).notify()
    }

    /**
     * Uses [System.nanoTime] as a time source
     */
    override fun nanoTime(): Long {
        return System.nanoTime()
    }
}
