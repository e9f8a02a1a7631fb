/*
 * Holds the saved state of a suspending runTask call in ten value slots, the resumed result and a
 * label. On resume, invokeSuspend stores the result and sets the label's top bit. It then calls
 * runTask again, passing null for its first three arguments and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation6(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var value1: Any? = null
    public var value2: Any? = null
    public var value3: Any? = null
    public var value4: Any? = null
    public var value5: Any? = null
    public var value6: Any? = null
    public var value7: Any? = null
    public var value8: Any? = null
    public var value9: Any? = null
    public var value10: Any? = null
    public var result: Any? = null
    public var label: Int = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // resumes the suspending function with this continuation
        return (::runTask as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
