/*
 * Pairs a signature with a serial number, and toString interleaves both with string-table text.
 */
package com.lorbelio.danskeid.sdk.cma.model

import app.core.StringTable

data class CmaChallengeParams(
    val signature: String,
    val serialNumber: String
) {
    override fun toString(): String =
        StringTable.get(700) + signature + StringTable.get(701) + serialNumber + ")"
}
