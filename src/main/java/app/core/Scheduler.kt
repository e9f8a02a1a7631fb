package app.core

/**
 * Where a task runner's work runs and how its coordinator waits: [ExecutorScheduler] runs it on a
 * thread pool and parks on the runner's monitor.
 */
interface Scheduler {
    fun execute(runnable: Runnable)

    fun beforePark(monitor: ParkMonitor)

    @Throws(InterruptedException::class)
    fun parkNanos(monitor: ParkMonitor, nanos: Long)

    fun unpark(monitor: ParkMonitor)

    fun nanoTime(): Long
}
