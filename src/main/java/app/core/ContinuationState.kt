/*
 * Resumes StateRunner.execute after a suspension: invokeSuspend stores the delivered result, sets
 * the sign bit of label and re-enters execute with this object, whose fields keep the locals.
 */
package app.core

// Holds the locals and the label of StateRunner.execute across suspension points.
class ContinuationState(completion: Continuation<Any?>) : SuspendContinuation(completion) {
    @JvmField var firstSlot: Any? = null
    @JvmField var secondSlot: Any? = null
    @JvmField var thirdSlot: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var firstIntSlot: Int = 0
    @JvmField var secondIntSlot: Int = 0
    @JvmField var fourthSlot: Any? = null
    @JvmField var fifthSlot: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return StateRunner.execute(null, this)
    }
}
