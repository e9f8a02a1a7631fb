package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect wraps the caller's collector together with the collecting coroutine's context.
 */
internal class SafeFlowWrapper<T>(internal val delegate: Flow<T>, internal val scope: FlowTransform3<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = delegate.collect(SafeCollector(collector, coroutineContext))
}
