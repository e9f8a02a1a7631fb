package com.lorbelio.danskeid.feature.pushnotifications

import app.core.PushOtpCallbacks
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lorbelio.danskeid.feature.pushnotifications.model.GenericPushNotification
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody
import org.koin.android.ext.android.inject

/**
 * The app's receiver of the push service's data messages (declared in the manifest): a message's data is read
 * as a [GenericPushNotification], an OTP push's also as the [PushNotificationBody.OTPRequestBody] of its
 * request, and handed to the app's push handling, which posts it on its type's channel.
 */
class PushMessagingService : FirebaseMessagingService() {

    private val pushHandling: PushOtpCallbacks by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val gson = Gson()
        val data = gson.toJsonTree(message.data)
        val push = gson.fromJson(data, GenericPushNotification::class.java)
        val body = if (push.type == GenericPushNotification.PushNotificationType.OTP_CHANNEL) {
            gson.fromJson(data, PushNotificationBody.OTPRequestBody::class.java)
                .copy(notificationId = push.notificationId, expirationTime = push.expirationTime)
        } else null
        pushHandling.showPush(push.copy(body = body))
    }
}
