/*
 * Holds the enrollment function's state across suspension points; on resume it saves the result,
 * sets the sign bit of label, and re-enters runEnrollment passing only this object.
 */
package app.core

import kotlin.coroutines.Continuation

class EnrollmentContinuation(completion: Continuation<Any>) : ResumableContinuation(completion) {
    var account: Any? = null
    lateinit var callback: Any
    var scope: Any? = null
    var flow: Any? = null
    var label: Int = 0
    private lateinit var request: Any
    private lateinit var result: Any

    internal lateinit var session: Any

    lateinit var token: Any

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return SuspendFunctions.runEnrollment(null, null, this)
    }
}
