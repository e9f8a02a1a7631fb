package app.core

import kotlin.coroutines.Continuation

class FlowContinuation(
    /**
     * Holds a reference to the containing class.
     */
    private val owner: ConditionalFlow,

    /**
     * Holds a reference to the completion interface.
     */
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var label = 0
    var fifthValue: Any? = null
    var sixthValue: Any? = null
    var seventhValue: Any? = null

    /**
     * Will hold the result passed to [Continuation.resumeWith].
     */
    var result: Any? = null

    /**
     * Invoke the suspend function.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resume; the low bits keep the state label.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters owner.emit with this object so it can continue from the saved label and
        // values.
        return owner.emit(null, this)
    }
}
