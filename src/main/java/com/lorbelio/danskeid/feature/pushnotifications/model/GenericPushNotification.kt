package com.lorbelio.danskeid.feature.pushnotifications.model

import androidx.annotation.StringRes

import com.lorbelio.danskeid.R
import com.google.gson.annotations.SerializedName

/**
 *     The object that is parsed out of the push notification data message.
 *     @param title - push notification title
 *     @param text  -  push notification text
 */
data class GenericPushNotification(
    val type: PushNotificationType,
    val title: String?,
    val text: String?,
    val notificationId: Long?,
    val expirationTime: Long?,
    @Transient
    val body: PushNotificationBody?
) {

    /**
     *        Type of push notification, with the resources of its notification channel.
     */
    enum class PushNotificationType(
        @StringRes
        val channelIdRes: Int,
        val channelNameRes: Int,
        val channelDescriptionRes: Int

    ) {
        /**
         * Gson matches the data message's "otp" value to this constant. Renaming the constant is
         * harmless, but changing this string is not.
         */
        @SerializedName("otp")
        OTP_CHANNEL(
            R.string.notifications_channel_otp_channel_id,
            R.string.notifications_channel_otp_name,
            R.string.notifications_channel_otp_description

        ),
        /**
         * The wire value is "info". Gson reads only this exact string into this constant.
         */
        @SerializedName("info")
        INFO_CHANNEL(
            R.string.notifications_channel_info_channel_id,
            R.string.notifications_channel_info_name,
            R.string.notifications_channel_info_description

        ),
        /**
         * The wire value is "deactivation". Gson reads a value that matches none of the three
         * names as null.
         */
        @SerializedName("deactivation")
        DEACTIVATION_CHANNEL(
            R.string.notifications_channel_deactivate_channel_id,
            R.string.notifications_channel_deactivate_name,
            R.string.notifications_channel_deactivate_description)
    }
}
