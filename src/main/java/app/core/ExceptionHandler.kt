/*
 * Handles a failure by logging the throwable through Logger3, then runs a command on the host's
 * view that shows ASHE_NON_LOADING_FETCH_ERROR.
 */
package app.core

class ExceptionHandler(private val host: CoroutineHost) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        handleError(p1)
    }

    fun handleError(throwable: Throwable) {
        Logger3.logError(throwable)
        CoroutineHost.runOnView(host, ViewCommand<EnrollmentView> { view -> reportFetchError(view) })
    }

    private fun reportFetchError(view: EnrollmentView) {
        view.showError(ErrorCode.ASHE_NON_LOADING_FETCH_ERROR)
    }

}
