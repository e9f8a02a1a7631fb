/*
 * Continuation holding the step label, the last result and four saved locals for
 * SuspendingOperation's execute, which it re-enters on each resume.
 */
package app.core

import kotlin.coroutines.Continuation

class StateContinuation(
    @JvmField internal val owner: SuspendingOperation,
    completion: Continuation<Any?>?
) : SuspendContinuation(completion) {

    @JvmField internal var label = 0
    @JvmField internal var result: Any? = null

    // Locals kept across suspension by the owner's state machine
    @JvmField internal var savedFirst: Any? = null
    @JvmField internal var savedSecond: Any? = null
    @JvmField internal var savedThird: Any? = null
    @JvmField internal var savedFourth: Any? = null

    public override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the top bit but keeps the step number in the low bits, e.g. label 2 becomes
        // Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
