package app.core

// The sending end of a channel under the name that the tree gives it, joined to the served type.
typealias MutexHolder<E> = kotlinx.coroutines.channels.SendChannel<E>

// The producer's scope and the receiving end under the names that the tree gives them, joined to the served types.
typealias ElementProducerScope<E> = kotlinx.coroutines.channels.ProducerScope<E>
typealias ElementChannel<E> = kotlinx.coroutines.channels.ReceiveChannel<E>
