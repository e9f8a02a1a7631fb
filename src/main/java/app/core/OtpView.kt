/*
 * Presenter contract for an OTP screen covering loading state, setting, sending and retrying
 * requests, dismissal and session language.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

interface OtpView : Presenter<OtpScreen> {
    fun retryOTP(fromProvisioning: Boolean)

    fun isLoading(): Boolean

    fun setRequest(request: OTPRequestRest?)

    fun sendRequest(request: OTPRequestRest)

    fun dismiss()

    fun setSessionSettings(language: String, onUpdated: () -> Unit)
}
