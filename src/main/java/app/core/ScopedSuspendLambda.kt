/*
 * Holds a flow and a collector, and each invocation collects the whole flow into that collector,
 * suspending until the flow completes.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ScopedSuspendLambda(f: Flow<Any?>?, collector: Emitter2<Any?>, value: Any?) {
    private val flow: Flow<Any?>
    private val collector: Emitter2<Any?>
    private val value: Any?

    suspend operator fun invoke(scope: CoroutineScope?) {
        flow.collect(collector)
    }

    init {
        // A null flow fails here at construction with NullPointerException, not later during
        // collection.
        this.flow = f!!
        this.collector = collector!!
        this.value = value
    }
}
