/*
 * Called with an EnrollmentDialog, it cancels the owner fragment's current OTP request if
 * getRequestOf returns one, and otherwise does nothing.
 */
package app.core

class OtpRequestCallback(val owner: OtpScanFragment) : Function1<EnrollmentDialog, Unit> {
    fun handleOtpRequest(triggeredDialog: EnrollmentDialog) {
        owner.getRequestOf()?.let { owner.viewModel.cancelOtpRequest(it) }
    }

    override fun invoke(p1: EnrollmentDialog) {
        handleOtpRequest(p1)
    }
}
