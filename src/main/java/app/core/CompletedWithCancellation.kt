/*
 * Pairs a result with a callback to run on cancellation, given the Throwable.
 */
package app.core

data class CompletedWithCancellation(
        @JvmField public val result: Any?,
        @JvmField public val onCancellation: (Throwable) -> Unit
)
