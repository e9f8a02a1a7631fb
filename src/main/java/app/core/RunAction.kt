/*
 * Runs an action with the producer scope and its channel, then suspends until the channel closes.
 */
package app.core

import kotlinx.coroutines.channels.ProducerScope as ChannelBridge
import kotlinx.coroutines.channels.awaitClose

public suspend fun ChannelBridge<Any?>.runAction(action: BinaryFunction<ChannelBridge<Any?>, Any?, Any?>) {
    action.invoke(this, channel)
    awaitClose()
}
