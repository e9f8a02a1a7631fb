/*
 * Keeps the resume label, the result and the saved object, Int and Long values for
 * StatefulFlow.collect. On resumption it stores the result and calls collect again with itself as
 * the state.
 */
package app.core

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

class FiqymContinuation(
    private val owner: StatefulFlow,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var stateD: Any? = null
    var stateE: Any? = null
    var stateF: Any? = null
    var result: Any? = null
    var label: Int = 0
    var intA: Int = 0
    var intB: Int = 0
    var longA: Long = 0L
    var longB: Long = 0L

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is added, so label 2 becomes -2147483646 and the step number stays in
        // the low bits.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
