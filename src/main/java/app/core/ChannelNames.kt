package app.core

// The receiving end of a channel under the name that the tree gives it.
typealias ChannelReceiver<E> = ReceiveChannel<E>
