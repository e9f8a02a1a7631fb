/*
 * A coroutine continuation that keeps runWithTimeout's saved values and state label. When resumed,
 * it stores the result, sets the sign bit on label and re-enters runWithTimeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var timeoutMillis=0L
    var pendingValue: Any?=null
    var elapsedMillis=0L
    var label=0
    var result: Any?=null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call.
        this.label = this.label or (-2147483647-1);
        return runWithTimeout(0L,0L,null,this)}
}
