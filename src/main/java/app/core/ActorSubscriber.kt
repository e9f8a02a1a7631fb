package app.core

/**
 * A subscriber that removes itself from its [ChannelBuffer] when it is cancelled.
 */
class ActorSubscriber<E>(private val channel: ChannelBuffer<E>) : SubscriberBase<E>(null), ChannelReceiver<E> {
    /**
     * Only a cancellation detaches from the channel; any other unsubscribe does nothing here.
     */
    override fun onUnsubscribe(cancelled: Boolean) {
        if (cancelled) {
            ChannelBuffer.removeSubscriber(channel, this)
        }
    }

    public override fun offerInternal(element: E): Any {
        return super.offerInternal(element)
    }
}
