/*
 * Holds the resume label, the last result and the locals that IntArrayCollector.collect keeps
 * across suspension. invokeSuspend records the result, marks the label and calls collect again
 * with this continuation, so collect carries on from the stored state.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [IntArrayCollector.collect] */
internal class FgqsfContinuation : ContinuationImpl {

    private val owner: IntArrayCollector
    var result: Any? = null
    var label = 0
    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var stateD: Any? = null
    var stateE: Any? = null
    var stateF: Any? = null
    var intA: Int = 0
    var intB: Int = 0
    var intC: Int = 0
    var intD: Int = 0

    constructor(owner: IntArrayCollector, completion: Continuation<Any?>?) : super(completion) {
        this.owner = owner
    }

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit but keeps the low bits; for example, label 1
        // becomes -2147483647.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
