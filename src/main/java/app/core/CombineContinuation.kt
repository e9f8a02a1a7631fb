/*
 * Suspension frame for SuspendFunctions.combine. label records where combine suspended, and the L$
 * fields keep its live values across the suspension. On resumption, invokeSuspend stores the
 * result and re-enters combine with this frame.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CombineContinuation(completion: Continuation<Unit>?) :
    ContinuationImpl(completion) {

    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: Any? = null
    var `L$5`: Any? = null
    var `L$6`: Any? = null
    var `L$7`: Any? = null
    var `L$8`: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit so that combine can tell a resumption from a fresh call.
        label = label or Int.MIN_VALUE
        return SuspendFunctions.combine(null, null, this)
    }
}
