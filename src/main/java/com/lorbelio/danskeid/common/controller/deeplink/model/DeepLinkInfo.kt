package com.lorbelio.danskeid.common.controller.deeplink.model

import android.os.Parcelable

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

import app.core.Destination

import kotlinx.android.parcel.Parcelize

/**
 * Data Class holding information about deep link
 *
 * @param requestId identifies the OTP Request this link belongs to
 * @see [Destination]
 */
@Parcelize
data class DeepLinkInfo (
    val requestId: Int?,
    val link: String,
    val destination: Destination,
    val extra: String? = null
) : Parcelable {

    /**
     * Matches the Deep Link information to the given [rest], based on the Request ID.
     *
     * @return `true` if both `requestId` are equal, otherwise `false`.
     */
    fun matchesOtpRequest(rest: OTPRequestRest) =
        requestId?.let { it == rest.otpRequestId } == true
}
