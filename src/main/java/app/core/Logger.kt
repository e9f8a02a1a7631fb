package app.core

interface Logger {
    /**
     * Logs [message].
     */
    fun log(message: String)

    companion object {
        // JvmField exposes NOOP to Java callers as a static field, with no getter.
        @JvmField
        val NOOP: Logger = NoopLogger()

        /** Writes each message through the platform's log, as the HTTP logging default. */
        @JvmField
        val DEFAULT: Logger = object : Logger {
            override fun log(message: String) = okhttp3.internal.platform.Platform.get().log(message)
        }
    }
}
