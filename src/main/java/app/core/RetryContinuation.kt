/*
 * Suspension frame for TransformFlow.emit, holding its label, its saved locals and its last
 * result. invokeSuspend unwraps the Result value and sets the label's sign bit so that emit can
 * tell a resumption from a fresh call. It then re-enters emit on owner with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryContinuation(
    private val owner: TransformFlow,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var `L$0`: Any? = null
    var `L$4`: Any? = null
    var result: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$5`: Any? = null
    var `L$6`: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
