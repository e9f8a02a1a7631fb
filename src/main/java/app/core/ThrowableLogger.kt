package app.core

/**
 * invoke delegates to Logger3.logThrowable, so passing this object anywhere logs the throwable.
 */
object ThrowableLogger : (Throwable) -> Unit by Logger3::logThrowable
