/*
 * Immutable request data pairing a serial number and signature with an authentication type nested
 * in ValidateChallengeRequest.
 */
package com.lorbelio.danskeid.sdk.network.model

data class VerifyPinRequest(
    val serialNumber: String,
    val signature: String,
    val authType: ValidateChallengeRequest.AuthenticationType
)
