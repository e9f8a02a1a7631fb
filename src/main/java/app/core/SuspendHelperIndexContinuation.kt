/*
 * Carries the saved state of SuspendHelper.processAt across suspension: a label, six value slots,
 * two integer indices and the last result. On resumption it stores the result, sets the sign bit
 * of label, and calls processAt with a null first argument, an index of 0 and itself.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendHelperIndexContinuation(completion: Continuation<Any?>?) : ContinuationImpl1(completion) {
    var label = 0
    var firstValue: Any? = null
    var result: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    var fourthValue: Any? = null
    var fifthValue: Any? = null
    var firstIndex = 0
    var sixthValue: Any? = null
    var secondIndex = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return SuspendHelper.processAt(null, 0, this)
    }
}
