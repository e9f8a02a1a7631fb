package app.core

/** The loading stream's error handler (MainActivity3.onStart): the error is logged. */
object LoadingErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log2.logError(error)
    }
}

/** Shows the screen's loading indicator while the presenter's loading state is true, else hides it. */
class LoadingStateObserver(private val screen: LoadingView) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) screen.showLoading() else screen.hideLoading()
    }
}
