/*
 * Callback contract with three outcomes: an OTP request arrived, an OTP request was handled, or
 * there was none.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

interface OtpRequestCallback3 {
    fun onOtpRequestReceived(otpRequest: OTPRequestRest)
    fun onOtpRequestHandled(otpRequest: OTPRequestRest)
    fun onNoOtpRequest()
}
