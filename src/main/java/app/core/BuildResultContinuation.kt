/*
 * Stores the state ResultBuilder.buildResult needs to resume: two saved values, a label and the
 * resume result.
 */
package app.core

import kotlin.coroutines.Continuation

class BuildResultContinuation(
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var savedFirst: Any? = null

    @JvmField
    var savedSecond: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit flags the label as a resumption before buildResult is re-entered.
        this.label = this.label or Int.MIN_VALUE
        return ResultBuilder.buildResult(first = null, second = null, this)
    }
}
