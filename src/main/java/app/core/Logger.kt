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
    }
}
