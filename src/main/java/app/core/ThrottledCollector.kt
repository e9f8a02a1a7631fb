/*
 * Copies elements from a receive channel into this producer's channel, keeping only those the
 * suspending predicate accepts. Each send may suspend until there is room, and the loop ends when
 * the receiver is closed and drained.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope as ChannelBridge
import kotlinx.coroutines.channels.ReceiveChannel as ChannelReceiver

public suspend fun ChannelBridge<Any?>.collectThrottled(receiver: ChannelReceiver<Any?>, predicate: suspend (Any?) -> Boolean) {
    val iterator = receiver.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        if (predicate(element)) {
            this.send(element)
        }
    }
}
