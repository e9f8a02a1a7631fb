/*
 * A continuation for ChainedFlowCollector.emit that keeps a label, eight saved slots and the last
 * result between suspensions. On resume it stores the result, flags the label, and calls emit
 * again with itself and a null value.
 */
package app.core

import kotlin.coroutines.Continuation

internal class SuspendCallContinuation(private val owner: ChainedFlowCollector, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var savedFirst: Any? = null
    @JvmField
    var savedSecond: Any? = null
    @JvmField
    var savedThird: Any? = null
    @JvmField
    var savedFourth: Any? = null
    @JvmField
    var savedFifth: Any? = null
    @JvmField
    var savedSixth: Any? = null
    @JvmField
    var savedSeventh: Any? = null
    @JvmField
    var savedEighth: Any? = null

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing Int.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }

}
