/*
 * Reports ALPN support through Jdk9Platform and builds a Jdk9Platform only when that support
 * exists.
 */
package app.core

class SupportedFeatureFactory private constructor() {
    fun isSupported(): Boolean {
        return Jdk9Platform.isAlpnSupported()
    }

    fun createIfSupported(): Jdk9Platform? {
        return if (isSupported()) Jdk9Platform() else null
    }
}
