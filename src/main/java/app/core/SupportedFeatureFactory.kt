package app.core

class SupportedFeatureFactory private constructor() {
    fun isSupported(): Boolean {
        return Jdk9AlpnPlatform.isAlpnSupported()
    }

    fun createIfSupported(): Jdk9AlpnPlatform? {
        // Returns null instead of constructing when ALPN is unsupported.
        return if (isSupported()) Jdk9AlpnPlatform() else null
    }
}
