/*
 * Immutable request pairing a required integer request id, non-null unlike VerifyQrRequest, with
 * an app switch token.
 */
package com.lorbelio.danskeid.sdk.network.model

data class VerifyQrTokenRequest(val otpRequestId: Int, val appSwitchToken: String)
