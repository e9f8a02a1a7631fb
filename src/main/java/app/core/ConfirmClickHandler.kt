/*
 * On confirm, shows an error on the view when the OTP store has no current value.
 */
package app.core

class ConfirmClickHandler(private val state: OtpRequestPresenter): (Any)->Unit {
    override fun invoke(it: Any) = onConfirmClick(it)
    fun onConfirmClick(it: Any) = state.runOnView {if (state.otpStore.current() == null) it.showError()}
}
