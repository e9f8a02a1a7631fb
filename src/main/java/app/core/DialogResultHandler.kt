/*
 * Turns each status passed to invoke into dialog actions on the host activity: EmptyState2 and
 * ClosedState dismiss the progress dialog, while NullMarker shows it with a no-internet error.
 */
package app.core

internal class DialogResultHandler(val dialogHost: SessionActivity) : Function1<AbstractHelpers, Unit> {
    override fun invoke(p1: AbstractHelpers): Unit {
        handleResult(p1)
    }

    private fun handleResult(status: AbstractHelpers) {
        // Any other status does nothing; the loading indicator is optional, so its calls are
        // skipped when absent.
        when (status) {
            EmptyState2 -> {
                dialogHost.progressDialog().dismiss()
                dialogHost.loadingIndicator()?.runWhenLaidOut()
            }

            NullMarker -> {
                val dialog = dialogHost.progressDialog()
                dialog.showWithCallback(ErrorCode.NO_INTERNET, dialogHost.supportFragmentManager, SessionActivity.tag)

                dialogHost.loadingIndicator()?.runWhenDetached() ?: return
            }

            ClosedState -> {
                dialogHost.progressDialog().dismiss()
                dialogHost.loadingIndicator()?.runWhenDetached() ?: return
            }

            else -> return
        }
    }
}
