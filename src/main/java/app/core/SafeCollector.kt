/*
 * Wraps a downstream collector so that each value is emitted through withUndispatchedContext under
 * the given context, with a thread-context element computed once at construction.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal class SafeCollector<T>(
    collector: FlowCollector<in T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val contextElement = threadContextElement(context)
    private val transform: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withUndispatchedContext(context, value, contextElement, transform)
    }
}
