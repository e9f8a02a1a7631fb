/*
 * Payload holding only the integer request id to cancel; equality and hash depend on that id
 * alone.
 */
package com.lorbelio.danskeid.sdk.request.model

data class OTPRequestCancelBody(val otpRequestId: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPRequestCancelBody) return false

        if (otpRequestId != other.otpRequestId) return false

        return true
    }

    override fun hashCode(): Int {
        return otpRequestId.hashCode()
    }
}
