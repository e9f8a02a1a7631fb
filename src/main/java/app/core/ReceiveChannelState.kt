package app.core

/**
 * Receiver-side state: emptiness, closure, and whether a receive is waiting.
 */
interface ReceiveChannelState {
    val receiveWaiter: EventFlow<Any?>
    fun isEmpty(): Boolean
    val isClosed: Boolean
    fun setActive(isItWaiting: Boolean)
    fun reset()
    fun close()

}
