@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

// Aborts the surrounding flow as soon as the predicate rejects a value.
class AbortingCollector(private val block: suspend (Any?) -> Boolean) : Emitter2<Any?>, kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Passing this collector to the exception lets the enclosing operator recognise its own abort.
     * Values after the first rejected one never reach block.
     */
    override suspend fun emit(value: Any?) {
        if (!block(value)) {
            throw AbortFlowException(this)
        }
    }
}
