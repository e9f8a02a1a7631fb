/*
 * Carries the saved state of SuspendHelper.process across suspension: a label, eight value slots
 * and the last result. On resumption it records the result and flags the label with the sign bit.
 * It then calls process again, passing null for the three arguments and itself as the
 * continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendHelperContinuation(completion: Continuation<Any?>?) : ContinuationImpl1(completion) {
    var firstValue: Any? = null
    var label = 0
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var fifthValue: Any? = null
    var result: Any? = null
    var sixthValue: Any? = null
    var seventhValue: Any? = null
    var eighthValue: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return SuspendHelper.process(null, null, null, this)
    }
}
