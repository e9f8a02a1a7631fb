package app.core

import kotlinx.coroutines.CoroutineScope as ChannelReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel

@ExperimentalCoroutinesApi
public interface ChannelBridge<E> : ChannelReceiver, SendChannel<E> {
    /**
     * The output holder is exposed separately, although this bridge is itself a SendChannel.
     */
    public fun getOutputChannel(): SendChannel<E>
}
