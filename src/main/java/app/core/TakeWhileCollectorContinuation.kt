/*
 * Resumption frame for TakeWhileCollector.emit with slots for collector, element, flow and
 * predicate; on resume it stores the result, sets label's top bit and re-enters emit.
 */
package app.core

import kotlin.coroutines.Continuation

class TakeWhileCollectorContinuation(private val owner: TakeWhileCollector<*>, completion: Continuation<Any>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedCollector: Any? = null
    var savedElement: Any? = null
    var savedFlow: Any? = null
    var savedPredicate: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
