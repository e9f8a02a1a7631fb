package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable

/**
 * Data class used to contain the different fields needed for the server push request.
 *
 * @param signature challenge signed
 * @param serialNumber serial number of the device
 * @param otpRequestId the value of the otpRequestId
 *
 */
data class ValidateChallengeRequest(
    val signature: String,
    val serialNumber: String,
    val otpRequestId: Int?,
    val authType: AuthenticationType?,
)
{
    /**
     * Also used as the authType of both QR request classes, so renaming a constant changes their
     * printed text.
     */
    enum class AuthenticationType {
        PIN, UNKNOWN_BIO
    }

    override fun toString(): String
    {
        // otpRequestId and authType are nullable and print as the text null when absent.
        return StringTable.get(22526) + signature + StringTable.get(22527) + serialNumber +
            StringTable.get(22528) + otpRequestId + StringTable.get(22529) + authType + ")"
    }
}
