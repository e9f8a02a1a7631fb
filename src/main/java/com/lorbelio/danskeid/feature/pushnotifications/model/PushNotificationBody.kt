/*
 * Parcelable push notification payloads, either an OTP request body keyed by request ID or an
 * empty body.
 */
package com.lorbelio.danskeid.feature.pushnotifications.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class PushNotificationBody : Parcelable {

    /**
     * The defaults let this body be built from a requestId alone.
     */
    @Parcelize
    data class OTPRequestBody(
        val requestId: Int,
        @Transient val notificationId: Long? = null,
        @Transient val expirationTime: Long? = null
    ) : PushNotificationBody()

    /**
     * A singleton, so every empty body is the same shared instance.
     */
    @Parcelize
    object Empty : PushNotificationBody()
}
