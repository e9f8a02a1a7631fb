/*
 * Runs a block on an AutoCloseable and closes it afterwards, even when the block throws. An error
 * from the block takes precedence: a failure while closing is added to it as suppressed, and is
 * thrown itself only when the block finished normally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
@OptIn(ExperimentalContracts::class)
inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    contract {
        callsInPlace(block, InvocationKind.EXACTLY_ONCE)
    }
    // Null here means the block succeeded, so closeAndSuppress lets any close error propagate.
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeAndSuppress(this, exception)
    }
}

/** Closes [closeable]; a failure to close is added to [cause] as suppressed when there is one. */
@SinceKotlin("1.2")
@PublishedApi
internal fun closeAndSuppress(closeable: AutoCloseable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
