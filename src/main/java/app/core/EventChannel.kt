package app.core

import kotlinx.coroutines.ObsoleteCoroutinesApi

/**
 * Marked obsolete because implementers expose a BroadcastChannel.
 */
@ObsoleteCoroutinesApi
interface EventChannel<E> : ChannelReceiver<E>, Subscribable<E> {
    val channel: BroadcastChannel<E>
}
