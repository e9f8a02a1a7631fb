/*
 * Handles an incoming OTP push request. It resets the owner's request state and then asks the
 * owner to show the request with its id, notification id and expiration time.
 */
package app.core

import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody

class OtpRequestHandler internal constructor(private val owner: OtpRequestController): (PushNotificationBody.OTPRequestBody) -> Unit {
    override fun invoke(otpRequestBody: PushNotificationBody.OTPRequestBody) {
        handleOtpRequest(otpRequestBody)
    }

    fun handleOtpRequest(requestBody: PushNotificationBody.OTPRequestBody) {
        // The reset happens before the new request is shown, so the new request starts from a
        // reset state.
        owner.requestState.reset()
        owner.showOtpRequest(requestBody.requestId, requestBody.notificationId, requestBody.expirationTime)
    }
}
