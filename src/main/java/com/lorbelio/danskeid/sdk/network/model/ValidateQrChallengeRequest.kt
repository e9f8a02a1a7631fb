package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Data class sent when signing and approving a qr challenge
 *
 * @param signatures signed qr-challenges
 * @param otpRequestId to identify the relevant validation
 */
data class ValidateQrChallengeRequest(
    val signatures: List<String>,
    val otpRequestId: Int?,
    val authType: ValidateChallengeRequest.AuthenticationType?
) {
    override fun toString(): String
    {
        // signatures prints in List form, for example [a, b], or [] when empty, and null fields
        // print as null.
        return StringTable.get(14271) + signatures + StringTable.get(14272) + otpRequestId +
            StringTable.get(14273) + authType + ")"
    }
}
