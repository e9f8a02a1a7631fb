/*
 * Keeps the state of a suspended SafeCollector.emit call; resuming stores the result, sets label's
 * sign bit and calls emit again with this state.
 */
package app.core

import kotlin.coroutines.Continuation

/**
 * Continuation state for a suspended [SafeCollector.emit] call.
 */
internal class EmitContinuation(
    private val collector: SafeCollector<*>,
    cont: Continuation<Any?>
) : ResumableContinuation(cont) {
    lateinit var result: Any
    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or (1 shl 31)
        return collector.emit(null, this)
    }
}
