package app.core

/**
 * Alias for the platform [java.util.concurrent.CancellationException].
 */
@SinceKotlin("1.4")
typealias CancellationException = java.util.concurrent.CancellationException

/**
 * Creates a [CancellationException] whose message is the string form of [default]
 * and whose cause is [default].
 */
@SinceKotlin("1.4")
private fun cancellationOf(default: Throwable?): CancellationException =
    CancellationException(default?.toString()).apply {
        // initCause is allowed because the message-only constructor leaves the cause unset; a null
        // default gives a null message and cause.
        initCause(default)
    }

/**
 * Creates a [CancellationException] with the given [message] and [cause].
 */
@SinceKotlin("1.4")
private fun cancellationWithMessage(message: String?, cause: Throwable?): CancellationException {
    // The cause is attached after construction, since initCause may run only once per exception.
    return CancellationException(message)
        .apply { initCause(cause) }
}
