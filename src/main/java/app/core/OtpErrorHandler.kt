/*
 * Error callback for OTP requests: it logs the throwable, then uses the presenter's runOnView to
 * have the OTP screen show the deactivate-app error.
 */
package app.core

internal class OtpErrorHandler(private val presenter: OtpRequestPresenter) : (Throwable) -> Unit {

    override fun invoke(error: Throwable): Unit =
        handleError(error)

    private fun handleError(error: Throwable) {

        Log2.error(error)

        OtpRequestPresenter.runOnView(presenter, { screen -> sendDeactivate(screen) })
    }

    private fun sendDeactivate(screen: OtpScreen) {

        screen.showError(ErrorCode.MAIN_DEACTIVATE_APP)
    }
}
