/*
 * Contract through which an OtpApprovalView hands each OTPRequestRest and the user's decision
 * about it back to its handler.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

interface OtpApprovalListener : ViewCallback<OtpApprovalView> {
    fun cancelOtpRequest(request: OTPRequestRest)

    fun approveQrOtpRequest(numbers: List<String>, request: OTPRequestRest)

    fun onOtpRequested(request: OTPRequestRest, channel: String)

    fun onOtpSuccess(request: OTPRequestRest)
}
