package app.core

/**
 * A Logger that drops every message.
 */
internal class NoopLogger : Logger {
    override fun log(message: String) {
    }
}
