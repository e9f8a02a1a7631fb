/*
 * Discards the first size elements received from the channel, then passes each remaining element
 * to emit in arrival order until the channel ends.
 */
package app.core

import app.core.Emitter2 as MutexHolder
import kotlinx.coroutines.channels.ReceiveChannel as ChannelReceiver

suspend fun <T> MutexHolder<T>.dropAndEmit(channel: ChannelReceiver<T>, size: Int) {
    require(size >= 0) { "Requested element count $size is less than zero." }
    // Skip the first `size` elements.
    if (size > 0) {
        channel.let {
            val iterator = it.iterator()
            var count = size
            while (iterator.hasNext()) {
                iterator.next()
                // Pre-decrementing stops after exactly size elements (size 2 consumes two), and a
                // shorter channel just ends the loop.
                if (--count == 0) break
            }
        }
    }
    for (it in channel) {
        emit(it)
    }
}
