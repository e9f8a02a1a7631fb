/*
 * Gson maps the JSON fields id and count onto this blacklisted app entry, and toString joins both
 * values with string-table text.
 */
package com.lorbelio.danskeid.sdk.blacklist.model

import app.core.StringTable
import com.google.gson.annotations.SerializedName

data class BlacklistedApp(
    @SerializedName("id") val packageId: String,
    @SerializedName("count") val maxShowAmount: Int
) {
    override fun toString(): String =
        StringTable.get(12917) + packageId + StringTable.get(12918) + maxShowAmount + ")"
}
