/*
 * Declares the receiving side of a channel: closed and empty state, an iterator, a non-suspending
 * poll, several suspending receive variants, cancellation with an optional cause, and select-style
 * clauses exposed as DeferredValue properties. The file-level suppression lets it use the internal
 * LowPriorityInOverloadResolution annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.concurrent.CancellationException

import kotlin.ReplaceWith
import kotlin.internal.LowPriorityInOverloadResolution

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

public interface ReceiveChannel<out E> {

    public val isClosedForReceive: Boolean

    public val isEmpty: Boolean

    public fun iterator(): FlowIterator<E>

    public fun poll(): E?

    public suspend fun receive(): E

    @InternalCoroutinesApi
    public suspend fun receiveOrClosed(): ChannelResult<E>

    public fun cancel(cause: CancellationException?)

    public val onReceive: DeferredValue<E>

    public val onReceiveOrNull: DeferredValue<E?>

    /**
     * Marked with a warning and low overload priority, so a receiveOrNull extension is chosen over
     * this member when both apply.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "Deprecated in favor of receiveOrClosed and receiveOrNull extension", replaceWith = ReplaceWith(expression = "receiveOrNull", imports = arrayOf("kotlinx.coroutines.channels.receiveOrNull")))
    @ObsoleteCoroutinesApi
    @LowPriorityInOverloadResolution
    public suspend fun receiveOrNull(): E?

    public val onReceiveOrClosed: DeferredValue<ChannelResult<E>>

    /**
     * Hidden deprecated members stay in the compiled interface for existing callers but cannot be
     * referenced from source.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public fun cancelChannel()

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x",)
    public fun closeWithCause(cause: Throwable?): Boolean
}
