package app.core

import kotlin.coroutines.Continuation

class OwnerContinuation2(
    /**
     * Holds a reference to the containing class.
     */
    private val owner: OwnerLambda,

    /**
     * Holds a reference to the completion interface.
     */
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null

    /**
     * Will hold the result passed to [Continuation.resumeWith].
     */
    var result: Any? = null
    var fourthArg: Any? = null
    var label = 0
    var savedState: Any? = null

    /**
     * Invoke the suspend function.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume; the low bits still hold the state label.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters owner.emit with this object so it can continue from the saved label and
        // fields.
        return owner.emit(null, this)
    }
}
