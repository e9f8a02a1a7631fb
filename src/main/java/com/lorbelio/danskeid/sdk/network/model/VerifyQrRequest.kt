/*
 * Immutable request carrying a list of QR challenge strings and an optional, nullable integer
 * request id.
 */
package com.lorbelio.danskeid.sdk.network.model

data class VerifyQrRequest(
    val qrChallenges: List<String>,
    val otpRequestId: Int?
)
