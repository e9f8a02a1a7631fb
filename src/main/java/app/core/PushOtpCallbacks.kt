/*
 * A contract for OTP push handling: it holds the current OTPRequestRest, clears or refreshes it,
 * sets and observes a busy flag, handles or shows push notifications, and streams incoming OTP
 * request bodies.
 */
package app.core

import io.reactivex.Observable

import com.lorbelio.danskeid.feature.pushnotifications.model.GenericPushNotification
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

interface PushOtpCallbacks {
    var otpRequest: OTPRequestRest?
    fun clearOtp()
    fun refreshOtp()
    fun setBusy(busy: Boolean)
    fun handlePush(notification: PushNotificationBody,
                   banner: Boolean)
    fun showPush(notification: GenericPushNotification)
    fun observeOtpBody(): Observable<PushNotificationBody.OTPRequestBody>
    fun observeBusy(): Observable<Boolean>
}
