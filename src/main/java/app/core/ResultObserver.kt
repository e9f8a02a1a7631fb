/*
 * Routes a session result to the UI: each handled result updates the progress dialog, then
 * notifies the session listener if one is set, and other results are ignored.
 */
package app.core

class ResultObserver(private val sessionClient: SessionActivity2) : (AbstractNoopBase) -> Unit {
    override fun invoke(result: AbstractNoopBase) {
        when (result) {
            LoginClass -> {
                SessionActivity2.getProgressDialogOf(sessionClient).dismiss()
                sessionClient.getSessionListener()?.onSessionResumed()
            }
            EmptyPlaceholder -> {
                // With no connection, the dialog shows a no-internet error instead of being
                // dismissed, and the listener is asked to retry.
                SessionActivity2.getProgressDialogOf(sessionClient).showWithCallback(
                    ErrorCode.NO_INTERNET,
                    sessionClient.supportFragmentManager,
                    SessionActivity2.className
                )
                sessionClient.getSessionListener()?.onRetry()
            }
            LogoutState -> {
                SessionActivity2.getProgressDialogOf(sessionClient).dismiss()
                sessionClient.getSessionListener()?.onRetry()
            }
            else -> {}
        }
    }
}
