package app.core

object NativeBridge {
    /**
     * The native library loads on first access to this object, before any property reaches
     * NativeDebug.
     */
    init {
        NativeLoader.load()
    }

    var isEnabled: Boolean
        get() = NativeDebug.isLoggingEnabled()
        set(value) = NativeDebug.setLoggingEnabled(value)

    var isActive: Boolean
        get() = NativeDebug.isDebugEnabled()
        set(value) = NativeDebug.setDebugEnabled(value)

    /**
     * Reads and writes NativeDebug's session id. Null is passed through unchanged.
     */
    var path: String?
        get() = NativeDebug.getSessionId()
        set(value) = NativeDebug.setSessionId(value)
}
