package app.core

import kotlinx.coroutines.CoroutineScope as ChannelReceiver
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
public interface ChannelBridge<E> : ChannelReceiver, MutexHolder<E> {
    /**
     * The output holder is exposed separately, although this bridge is itself a MutexHolder.
     */
    public fun getOutputChannel(): MutexHolder<E>
}
