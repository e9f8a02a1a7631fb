/*
 * Parcelable text for a request screen: a title, two lines, extra text, and a success title and
 * text, all optional. Equality compares each field, and the hash folds them in order with a
 * multiplier of 31, using 0 for each null.
 */
package com.lorbelio.danskeid.sdk.request.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OTPRequestContent(val title: String?, val line1: String?, val line2: String?, val additionalText: String?, val successTitle: String?, val successText: String?) : Parcelable
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OTPRequestContent) return false

        if (title != other.title) return false
        if (line1 != other.line1) return false
        if (line2 != other.line2) return false
        if (additionalText != other.additionalText) return false
        if (successTitle != other.successTitle) return false
        if (successText != other.successText) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the title's hash, or 0 if the title is null; with all six fields
        // null, each step computes 31 * 0 + 0, so the result is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (line1?.hashCode() ?: 0)
        result = 31 * result + (line2?.hashCode() ?: 0)
        result = 31 * result + (additionalText?.hashCode() ?: 0)
        result = 31 * result + (successTitle?.hashCode() ?: 0)
        result = 31 * result + (successText?.hashCode() ?: 0)
        return result
    }
}
