package app.core

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
public interface ChannelBridge<E> : ChannelReceiver<E>, MutexHolder<E> {
    /**
     * The output holder is exposed separately, although this bridge is itself a MutexHolder.
     */
    public fun getOutputChannel(): MutexHolder<E>
}
