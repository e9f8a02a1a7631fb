package app.core

// The dispatcher and the continuation of a resume runnable, joined to the served types.
typealias ScopeHolder = kotlinx.coroutines.CoroutineDispatcher
typealias PendingContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
