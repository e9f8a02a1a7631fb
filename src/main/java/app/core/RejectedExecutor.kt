/*
 * Executor for a shut-down pool: every execute call throws RejectedExecutionException and the task
 * never runs.
 */
package app.core

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object RejectedExecutor : Executor {
    override fun execute(runnable: Runnable?) {
        throw RejectedExecutionException("CommonPool was shutdown")
    }
}
