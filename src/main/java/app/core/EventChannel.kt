/*
 * Joins a coroutine scope and a send channel, imported under the aliases ChannelReceiver and
 * Subscribable, and exposes the BroadcastChannel behind them.
 */
package app.core

import kotlinx.coroutines.CoroutineScope as ChannelReceiver
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.SendChannel as Subscribable

@ObsoleteCoroutinesApi
interface EventChannel<E> : ChannelReceiver, Subscribable<E> {
    val channel: BroadcastChannel<E>
}
