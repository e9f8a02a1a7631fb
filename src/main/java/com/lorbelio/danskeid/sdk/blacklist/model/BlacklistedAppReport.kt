/*
 * Carries the device id, market and id for one blacklisted app report; market may be null, and os
 * defaults to a string-table value.
 */
package com.lorbelio.danskeid.sdk.blacklist.model

import app.core.StringTable

data class BlacklistedAppReport(
    val deviceId: String,
    val market: String?,
    val id: String,
    val os: String = StringTable.get(23683)
) {
    override fun toString(): String =
        StringTable.get(23687) + deviceId + StringTable.get(23688) + market + StringTable.get(23689) + id +
            StringTable.get(23690) + os + ")"
}
