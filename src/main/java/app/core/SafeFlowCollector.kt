@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Passes values on while the flow's predicate accepts them; the first one it rejects aborts the
 * collection with an exception that names this collector, so that the flow ends quietly.
 */
internal class SafeFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val flow: AbortableFlow<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (flow.downstreamCollector(value)) {
            collector.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
