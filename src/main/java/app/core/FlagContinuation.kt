/*
 * Keeps state, a flag and the resume label for the top-level combine. Resuming stores the result
 * and calls combine again, passing null, null, false and this continuation.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [combine] */
internal class FlagContinuation : ContinuationImpl {

    var stateA: Any? = null
    var stateB: Any? = null
    var stateC: Any? = null
    var stateD: Any? = null
    var result: Any? = null
    var label = 0
    var flag: Boolean = false

    constructor(completion: Continuation<Any?>?) : super(completion)

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // With label 0, the OR makes it Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        return combine(null, null, false, this)
    }
}
