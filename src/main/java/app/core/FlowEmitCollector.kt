/*
 * Collector that stores each emitted value in the shared ref. It then aborts the flow with
 * AbortFlowException when EmitPredicate.test(false) is false; otherwise it returns Unit and
 * collection goes on.
 */
package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

import kotlin.coroutines.Continuation

internal class FlowEmitCollector(private val flowState: MutableRef): Emitter2<Any?> {
    override fun emit(value: Any?, continuation: Continuation<*>): Any? {
        flowState.value = value
        if (!EmitPredicate.test(false)) throw AbortFlowException(this)
        return Unit
    }
}
