package app.core

object NativeBridge {
    /**
     * The native library loads on first access to this object, before any property reaches
     * CoreApplication's flags.
     */
    init {
        NativeLoader.load()
    }

    var isEnabled: Boolean
        get() = CoreApplication.isLoggingEnabled()
        set(value) = CoreApplication.setLoggingEnabled(value)

    var isActive: Boolean
        get() = CoreApplication.isDebugEnabled()
        set(value) = CoreApplication.setDebugEnabled(value)

    /**
     * Reads and writes CoreApplication's session id. Null is passed through unchanged.
     */
    var path: String?
        get() = CoreApplication.getSessionId()
        set(value) = CoreApplication.setSessionId(value)
}
