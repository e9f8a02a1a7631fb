/*
 * Keeps five saved slots, the label and the last result across suspensions. invokeSuspend records
 * the result, sets the label's sign bit and re-enters emit with a null value, so emit reads its
 * state from these fields.
 */
package app.core

import kotlin.coroutines.Continuation

/**
 * Continuation for [ProcessOwner.emit].
 */
class ProcessContinuation(
    private val owner: ProcessOwner,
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
        return owner.emit(value = null, this)
    }
}
