/*
 * Holds the suspended state of owner.collect, and on resumption stores the incoming result and
 * calls collect again, passing itself as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class CollectContinuation(private val owner: CollectOwner, completion: Continuation<Any?>?) : ContinuationImpl1(completion) {
    var label = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit is set while the low bits keep the resume point, so label 2 becomes
        // Integer.MIN_VALUE or 2.
        label = label or Integer.MIN_VALUE
        return owner.collect(null, this)
    }
}
