/*
 * Flow that, on each collect, wraps the collector in a TransformingCollector holding this object
 * and collects the upstream flow into it.
 */
package app.core

import kotlin.coroutines.Continuation

class TransformingFlow<T1, T2, R>(
    private val flow: Flow<T1?>,
    internal val combinator: (Flow<T2?>, Continuation<Unit?>) -> Any?
) : Flow<R?> {
    override suspend fun collect(collector: Emitter2<R?>) {
        collectDirect(collector)
    }

    suspend fun collectDirect(collector: Emitter2<R?>) {
        flow.collect(TransformingCollector<T2, R>(collector, this))
    }
}
