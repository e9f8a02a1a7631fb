package app.core

import okhttp3.internal.concurrent.TaskRunner

/**
 * Where a task runner's work runs and how its coordinator waits: [ExecutorScheduler] runs it on a
 * thread pool and parks on the runner's monitor.
 */
interface Scheduler {
    fun execute(runnable: Runnable)

    fun beforePark(monitor: TaskRunner)

    @Throws(InterruptedException::class)
    fun parkNanos(monitor: TaskRunner, nanos: Long)

    fun unpark(monitor: TaskRunner)

    fun nanoTime(): Long
}
