/*
 * Callback that receives an OTP request together with its list of codes.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal interface OtpRequestListener {

    fun onOtpRequested(otpRequest: OTPRequestRest, otpCodes: List<String>)

}
