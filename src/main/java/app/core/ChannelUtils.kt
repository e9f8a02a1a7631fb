package app.core

import kotlinx.coroutines.channels.ClosedReceiveChannelException

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Since 1.3.0, binary compatibility with versions <= 1.2.x"
)
/**
 * Java and older binaries see this as next; a closed channel throws.
 */
@JvmName("next")
suspend fun <E> FlowIterator<E>.next(): E {
    // The iterator has to be advanced first; false means the channel was closed.
    if (!hasNext()) throw ClosedReceiveChannelException("Channel was closed")
    return next()
}
