/*
 * Holds state for a suspending call to SuspendingOperation.perform: the saved fields keep values
 * across suspension, and resuming passes this object back into perform.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendContinuation(private val owner: SuspendingOperation, completion: Continuation<Any?>) : ResumableContinuation(completion) {
    var savedState: Any? = null
    var savedArgument: Any? = null
    var savedReceiver: Any? = null
    var savedTarget: Any? = null
    var savedContext: Any? = null
    var result: Any? = null
    var suspendLabel = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit of the label while keeping its lower bits.
        suspendLabel = suspendLabel or 0x80000000.toInt()
        return owner.perform(null, this)
    }
}
