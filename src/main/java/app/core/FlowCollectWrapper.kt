/*
 * Runs the transform action on a SafeCollector that wraps the downstream collector, then sends
 * every upstream value to that collector. Upstream is collected only after the action returns
 * normally. If the action throws, the exception propagates and upstream is never collected.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollectWrapper<T>(private val upstream: Flow<T>, private val transform: BinaryFunction<SafeCollector<T>, Continuation<Unit>, Any?>) : Flow<T> {
    override suspend fun collect(collector: Emitter2<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // Runs the action on the safe collector with this call's own continuation
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> transform.invoke(safeCollector, continuation) }
        } finally {
            // This runs on failure too, so the safe collector is released before any exception
            // leaves this method.
            safeCollector.releaseIntercepted()
        }
        // Upstream emits into the original collector, not into the safe wrapper.
        upstream.collect(collector)
    }
}
