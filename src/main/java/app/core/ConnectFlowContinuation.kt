/*
 * Continuation that holds a suspended connect flow's saved values and step label between
 * suspensions. On each resume it stores the result, marks label, and calls runConnectFlow again,
 * passing itself and null for the other three parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class ConnectFlowContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var savedValue1: Any? = null
    var savedValue2: Any? = null
    var savedValue3: Any? = null
    var savedValue4: Any? = null
    var savedValue5: Any? = null
    var savedValue6: Any? = null
    var savedValue7: Any? = null
    var savedValue8: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits intact: label 2 becomes -2147483646.
        this.label = this.label or Integer.MIN_VALUE
        return SuspendFunctions.runConnectFlow(null, null, null, this)
    }
}
