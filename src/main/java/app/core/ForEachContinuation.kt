/*
 * Holds the suspended state of ForEachOwner.collect: five saved slots, a resume label and the
 * latest result. invokeSuspend stores the result, sets the label's sign bit and re-enters collect
 * with this continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class ForEachContinuation(
    private val owner: ForEachOwner,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    @JvmField
    var savedA: Any? = null

    @JvmField
    var savedB: Any? = null

    @JvmField
    var savedC: Any? = null

    @JvmField
    var savedD: Any? = null

    @JvmField
    var savedE: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
