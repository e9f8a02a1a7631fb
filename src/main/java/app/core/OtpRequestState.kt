/*
 * Control state that carries the OTP request it was made for.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

class OtpRequestState(val otpRequest: OTPRequestRest) : ControlBase()
