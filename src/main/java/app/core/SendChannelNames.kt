package app.core

// The sending end of a channel under the name that the tree gives it, joined to the served type.
typealias MutexHolder<E> = kotlinx.coroutines.channels.SendChannel<E>
