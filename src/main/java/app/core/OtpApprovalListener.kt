package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * One callback per OTP request outcome, each carrying the originating request.
 */
interface OtpApprovalListener : ViewCallback<OtpApprovalView> {
    fun onOtpError(request: OTPRequestRest)

    fun onOtpRequestList(numbers: List<String>, request: OTPRequestRest)

    fun onOtpRequested(request: OTPRequestRest, channel: String)

    fun onOtpSuccess(request: OTPRequestRest)
}
