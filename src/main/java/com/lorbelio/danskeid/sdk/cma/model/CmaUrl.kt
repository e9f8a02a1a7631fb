/*
 * Associates a key with a url, and CmaWebviewClient looks entries up by that key.
 */
package com.lorbelio.danskeid.sdk.cma.model

import app.core.StringTable

data class CmaUrl(
    val key: String,
    val url: String
) {
    override fun toString(): String =
        StringTable.get(14229) + key + StringTable.get(14230) + url + ")"
}
