/*
 * Reads every element from the channel until it closes and emits each one to the collector after
 * passing it to transform with its zero-based index.
 */
package app.core

import kotlinx.coroutines.channels.ReceiveChannel

object CollectFlowSuspendLambda {
    internal suspend fun <T, R> FlowCollector<R>.collectIndexed(
        receiver: ReceiveChannel<T>,
        transform: suspend (Int, T) -> R
    ) {
        var i = 0
        for (element in receiver) {
            // The index is passed before it is incremented, so the first element gets 0.
            emit(transform(i++, element))
        }
    }
}
