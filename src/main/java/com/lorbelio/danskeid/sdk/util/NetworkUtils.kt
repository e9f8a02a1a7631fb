/*
 * Holds HTTP status and mock delay fields as JVM static fields; the object's initializer calls
 * StringTable.initClass when the object is first used.
 */
package com.lorbelio.danskeid.sdk.util

import androidx.annotation.VisibleForTesting
import app.core.StringTable

object NetworkUtils {
    @JvmField
    val HTTP_UPGRADE_REQUIRED: Int = 0
    @JvmField
    val HTTP_LOCKED: Int = 0
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @JvmField
    val MOCK_NETWORK_DELAY_LONGER_MS: Long = 0L
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    @JvmField
    val MOCK_NETWORK_DELAY_MS: Long = 0L

    init {
        StringTable.initClass(NetworkUtils::class.java, 148)
    }
}
