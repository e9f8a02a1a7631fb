package app.core

// Renamed names of the coroutine context types, joined to the served types.
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
typealias ContextScope = kotlinx.coroutines.CoroutineScope
typealias Provider3<E> = kotlin.coroutines.CoroutineContext.Key<E>
typealias EmptyExecutionContext = kotlin.coroutines.EmptyCoroutineContext
typealias BlockScope = kotlinx.coroutines.CoroutineScope
