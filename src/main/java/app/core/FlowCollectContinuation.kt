/*
 * Stores the resume result and re-enters CollectableFlow.collect with the label's sign bit set, so
 * collect treats the call as a resumption.
 */
package app.core

import kotlin.coroutines.Continuation

class FlowCollectContinuation(private val flow: CollectableFlow, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
