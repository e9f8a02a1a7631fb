/*
 * Carries the resume label, the result and four saved objects for SuspendInvoker.invoke, so that
 * invoke can continue after a suspension.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [SuspendInvoker.invoke] */
internal class SuspendInvokerContinuation : ContinuationImpl {

    private val owner: SuspendInvoker
    var stateA: Any? = null
    var result: Any? = null
    var label = 0
    var stateB: Any? = null
    var stateC: Any? = null
    var stateD: Any? = null

    constructor(owner: SuspendInvoker, completion: Continuation<Any?>?) : super(completion) {
        this.owner = owner
    }

    /** Resume the operation with the stored state */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The first argument is null because the work to continue is taken from this
        // continuation's fields, not from a new input.
        return owner.invoke(null, this)
    }
}
