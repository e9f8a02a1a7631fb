/*
 * Invoking it reports the stored OTP request to the presenter as cancelled.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

class OtpRequestAction(private val presenter: OtpApprovalView, private val request: OTPRequestRest) : () -> Unit {
    override fun invoke() {
        presenter.onOtpRequestCancelled(request)
    }
}
