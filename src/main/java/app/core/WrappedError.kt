package app.core

/**
 * Subclass of Error that passes its message and the wrapped throwable as the cause.
 */
class WrappedError(message: String, throwable: Throwable) : Error(message, throwable)
