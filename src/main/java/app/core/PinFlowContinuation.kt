/*
 * Continuation that keeps a suspended PIN flow's saved values and step label between suspensions;
 * each resume stores the result, marks label and calls runPinFlow again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class PinFlowContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedValue2: Any? = null
    var savedValue1: Any? = null
    var savedValue3: Any? = null
    var savedValue4: Any? = null
    var savedValue5: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added: label 1 becomes -2147483647.
        this.label = this.label or Integer.MIN_VALUE
        return SuspendFunctions.runPinFlow(null, this)
    }
}
