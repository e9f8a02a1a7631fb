/*
 * Parcelable agreement whose equality and hash use only name and logonId, ignoring selected.
 */
package com.lorbelio.danskeid.sdk.ftn.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FtnAgreement(
        val name: String,
        val logonId: String,
        val selected: Boolean = false) : Parcelable {
        /**
         * Agreements that differ only in selected compare equal, which matches hashCode below.
         */
        override fun equals(other: Any?): Boolean {
                return other != null && other is FtnAgreement && name == other.name && logonId == other.logonId
        }

        override fun hashCode(): Int {
                return name.hashCode() * 31 + logonId.hashCode()
        }
}
