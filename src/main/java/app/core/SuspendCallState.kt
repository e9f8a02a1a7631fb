/*
 * Holds the resumable state of a suspending call: a label, the last result and eight saved slots.
 * On resume, it re-enters SuspendFunctions.performCall with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendCallState(completion: Continuation<Any?>?) : ResumableContinuation(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedValue1: Any? = null
    var savedValue2: Any? = null
    var savedValue3: Any? = null
    var savedValue4: Any? = null
    var savedValue5: Any? = null
    var savedValue6: Any? = null
    var savedValue7: Any? = null
    var savedValue8: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Sets the top bit of label and keeps the lower bits before handing this state back to
        // performCall.
        this.label = this.label or Int.MIN_VALUE
        this.result = result
        return SuspendFunctions.performCall(null, null, this)
    }
}
