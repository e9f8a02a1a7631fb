package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends every element of the channel that the predicate accepts, passing each element's index along.
internal suspend fun <T> ProducerScope<T>.suspendCollect(flow: ReceiveChannel<T>, action: suspend (index: Int, T) -> Boolean) {
    // Only one iterator is taken, so each channel element is read exactly once.
    val iterator = flow.iterator()
    var taker = 0
    while (iterator.hasNext()) {
        val value = iterator.next()
        val keepReading = action(taker, value)
        // The index counts every element read, including rejected ones, so it matches the position
        // in the channel.
        taker += 1
        if (keepReading) {
            send(value)
        }
    }
}
