package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Data class containing the info for an app switch used to approve a qr challenge.
 *
 * @param otpRequestId the value of the otpRequestId
 * @param appSwitchSignature signature of the app switch data
 */
data class ValidateQrTokenChallengeRequest(
    val otpRequestId: Int?,
    val authType: ValidateChallengeRequest.AuthenticationType?,
    val appSwitchSignature: String
) {
    override fun toString(): String
    {
        // Only appSwitchSignature is non-null, so otpRequestId and authType print as null when
        // absent.
        return StringTable.get(22144) + otpRequestId + StringTable.get(22145) + authType +
            StringTable.get(22146) + appSwitchSignature + ")"
    }
}
