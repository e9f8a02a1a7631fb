/*
 * Resumption frame for CollectingFlow.collect: it stores the result, sets label's top bit and
 * re-enters collect with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class CollectingFlowContinuation(private val owner: CollectingFlow, completion: Continuation<Any>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
