package app.core

/**
 * Adds suppressed exceptions where the platform keeps them; ThrowableUtils extends it.
 */
open class ThrowableSupport {
    companion object {
        // A throwable is never added to itself, which the platform would refuse.
        fun addSuppressed(cause: Throwable, exception: Throwable) {
            if (cause !== exception) cause.addSuppressed(exception)
        }
    }
}
