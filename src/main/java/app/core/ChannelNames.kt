package app.core

// The channel ends under the names that the tree gives them: the receiving end is the tree's
// ReceiveChannel, the sending end the served one.
typealias ChannelReceiver<E> = ReceiveChannel<E>
typealias MutexHolder<E> = kotlinx.coroutines.channels.SendChannel<E>
