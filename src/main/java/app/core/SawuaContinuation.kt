/*
 * Holds only a resume label and the last result for CollectingFlow2.collect; resuming stores the
 * result and calls collect again with itself.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Value collection fields */
internal class SawuaContinuation : ContinuationImpl {

    var label = 0
    private val owner: CollectingFlow2
    var result: Any? = null

    constructor(owner: CollectingFlow2, completion: Continuation<Any?>?) : super(completion) {
        this.owner = owner
    }

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Label 1 becomes -2147483647 here; the low bits still give the step.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
