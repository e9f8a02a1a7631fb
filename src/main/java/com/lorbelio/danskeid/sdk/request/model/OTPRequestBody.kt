/*
 * Request payload carrying a user id and language, plus an optional status and request id, with
 * equality that compares every field.
 */
package com.lorbelio.danskeid.sdk.request.model

data class OTPRequestBody(val userId: String, val status: String?, val language: String, val otpRequestId: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPRequestBody) return false

        if (userId != other.userId) return false
        if (status != other.status) return false
        if (language != other.language) return false
        if (otpRequestId != other.otpRequestId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // A null status adds 0 to the hash, so two bodies that both have a null status still hash
        // alike, as equals requires.
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + language.hashCode()
        result = 31 * result + (otpRequestId?.hashCode() ?: 0)
        return result
    }
}
