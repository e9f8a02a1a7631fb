/*
 * Holds the step label and the delivered result for SuspendSteps.runStep, and re-enters that step
 * when it is resumed.
 */
package app.core

import kotlin.coroutines.Continuation

class CoroutineResumeState(completion: Continuation<CoroutineResumeState?>) :
    ResumableContinuation(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits of label unchanged.
        label = label or Integer.MIN_VALUE
        return SuspendSteps.runStep(null, this)
    }
}
