/*
 * Helpers to build a CancellationException with a cause, through initCause, and to attach
 * suppressed exceptions through ThrowableUtils.
 */
package app.core

import java.util.concurrent.CancellationException

fun cancellation(message: String?, cause: Throwable?): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

fun Throwable.addSuppressed(other: Throwable) {
    ThrowableUtils.run { this@addSuppressed.addSuppressed(other) }
}
