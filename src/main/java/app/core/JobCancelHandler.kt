/*
 * As a throwable callback, logs the error, then calls DeactivationPresenter.onResult for the job
 * with a block that calls onError.
 */
package app.core

class JobCancelHandler internal constructor(private val job: DeactivationPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handleFailure(error)
    }

    fun handleFailure(error: Throwable) {
        Log.e(error)
        DeactivationPresenter.onResult(job) { it.onError() }
    }
}
