/*
 * Holds label and result for a suspended collect on the given flow, and calls collect again with
 * this object when resumed.
 */
package app.core

import kotlin.coroutines.Continuation

class FlowStateContinuation internal constructor(
    private val flow: AbstractFlow<*>,
    continuation: Continuation<FlowStateContinuation?>
) : ResumableContinuation(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit and leaves the lower bits of label unchanged.
        label = label or Integer.MIN_VALUE
        return flow.collect(null, this)
    }
}
