/*
 * A collector for a predicate search: values that the predicate rejects return normally, so
 * upstream keeps emitting. The suppressions allow the library-internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

class SafeFlowCollector2(
    private val flow: suspend (Any?) -> Boolean,
    private val flowState: FlowState<Any?>
) : Flow2<Any?>, kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Keeps the first matching value and stops the flow.
        if (flow(value)) {
            flowState.value = value
            // It is thrown after the store, so flowState already holds the match when collection
            // unwinds.
            throw AbortFlowException(this)
        }
    }
}
