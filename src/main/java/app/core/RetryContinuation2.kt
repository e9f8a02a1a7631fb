/*
 * Continuation that resumes FlowWrapper2.collect after a suspension: it stores the result, sets
 * the sign bit of label, and re-enters collect with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryContinuation2(private val owner: FlowWrapper2, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
