/*
 * Parcelable request record with an id, product, brand, locale and display content, plus a QR flag
 * and approval, notification and expiry fields marked @Transient. Equality and hash cover all nine
 * properties, isContentSame compares only the content, and isValid checks two content fields.
 */
package com.lorbelio.danskeid.sdk.request.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OTPRequestRest(
        val otpRequestId: Int,
        val product: String,
        val brand: String,
        val locale: String,
        val content: OTPRequestContent,
        @Transient var approved: Boolean = false,
        @Transient val notificationId: Long? = null,
        @Transient val expirationTime: Long? = null,
        val isQR: Boolean = false
) : Parcelable
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPRequestRest) return false

        if (otpRequestId != other.otpRequestId) return false
        if (product != other.product) return false
        if (brand != other.brand) return false
        if (locale != other.locale) return false
        if (content != other.content) return false
        if (approved != other.approved) return false
        if (notificationId != other.notificationId) return false
        if (expirationTime != other.expirationTime) return false
        if (isQR != other.isQR) return false

        return true
    }

    override fun hashCode(): Int {
        var result = otpRequestId.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + content.hashCode()
        // Booleans add 1 or 0 directly rather than calling Boolean.hashCode.
        result = 31 * result + (if (approved) 1 else 0)
        result = 31 * result + (notificationId?.hashCode() ?: 0)
        result = 31 * result + (expirationTime?.hashCode() ?: 0)
        result = 31 * result + (if (isQR) 1 else 0)
        return result
    }

    // Delegates to OTPRequestContent.equals; for a null other, other?.content is null and never
    // equals the non-null content, so the result is false.
    fun isContentSame(other: OTPRequestRest?): Boolean {
        return this.content == other?.content
    }

    // True only when both title and successTitle contain a non-whitespace character; a title
    // "Login" with a successTitle " " fails because blank counts as missing.
    fun isValid() =
            !content.title.isNullOrBlank() &&
                    !content.successTitle.isNullOrBlank()
}
