/*
 * Worker loop for okhttp's TaskRunner that takes the next ready task under the runner's lock, then
 * runs it outside the lock, and logs start, finish or failure with the elapsed time when FINE
 * logging is on. It returns once no task is left. If a task throws, it resubmits itself to the
 * backend before rethrowing, so the runner still has a worker.
 */
package app.core

import app.core.efjll
import java.util.logging.Level
import okhttp3.internal.concurrent.TaskRunner

internal class TaskQueueWorker(private val monitor: TaskRunner) : Runnable {
    override fun run() {
        while (true) {
            // Blocks until a task is ready; null means there is nothing left to run
            val task: Task2? = synchronized(monitor) {
                monitor.awaitNextTask()
            }
            if (task == null) return

            val queue = task.workQueue!!
            val runner = monitor
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            // The start time is read only when FINE logging is enabled; otherwise -1 marks it as
            // unused.
            val startNs = if (loggable) {
                queue.owner.backend.nanoTime().also {
                    TaskLogging.log(task, queue, efjll.eyijj(13806))
                }
            } else {
                -1L
            }

            var completedNormally = false
            try {
                try {
                    TaskRunner.runTask(runner, task)
                } catch (e: Throwable) {
                    // Restart this runnable on the backend before rethrowing
                    runner.backend.execute(this)
                    throw e
                }
                // Set only after runTask returns, so the finally block reports a failure whenever
                // an exception escaped.
                completedNormally = true
            } finally {
                if (loggable) {
                    val tookNs = queue.owner.backend.nanoTime() - startNs
                    val message = if (completedNormally) efjll.eyijj(13807) else efjll.eyijj(13808)
                    TaskLogging.log(task, queue, message + TaskLogging.formatDuration(tookNs))
                }
            }
        }
    }
}
