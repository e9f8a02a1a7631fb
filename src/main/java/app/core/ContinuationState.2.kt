package app.core

import kotlin.coroutines.Continuation

class ContinuationState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * The result being passed to [resumeWith].
     */
    var result: Any? = null

    /**
     * The continuation's current state.
     */
    var label = 0
    var fifthValue: Any? = null
    var sixthValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var firstValue: Any? = null

    /**
     * Resume the function of [SuspendFunctions.execute].
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume; the low bits keep the state label.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters execute with this object, which holds the saved values.
        return SuspendFunctions.execute(null, this)
    }
}
