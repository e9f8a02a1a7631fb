/*
 * Supplies a DefaultLogger platform only when DefaultLogger reports that it is available, and null
 * otherwise.
 */
package app.core

import okhttp3.internal.platform.Platform

object OptionalFeature {

    fun isSupported() = DefaultLogger.isAvailable()

    fun createIfSupported(): Platform? {
        return when (isSupported()) {
            true -> DefaultLogger()
            else -> null
        }
    }

}
