/*
 * Static helpers that read a pool task's handle and release a job handle.
 */
package app.core

object JobUtils {

    @JvmStatic
    fun getJob(poolTask: PoolTask): JobHandle {
        return poolTask.handle
    }

    @JvmStatic
    fun cancelJob(job: JobHandle) {
        job.release()
    }
}
