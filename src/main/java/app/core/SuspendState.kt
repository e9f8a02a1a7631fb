/*
 * Continuation that keeps the label and spilled values of SuspendHelper.execute across a
 * suspension, then re-enters execute with itself when resumed.
 */
package app.core

import kotlin.coroutines.Continuation

// Continuation holding the spilled state of SuspendHelper.execute
class SuspendState(completion: Continuation<Any?>?)
    : ContinuationBase(completion) {

    @JvmField
    var label: Int = 0

    @JvmField
    var savedState: Any? = null

    @JvmField
    var firstArg: Any? = null

    @JvmField
    var secondArg: Any? = null

    @JvmField
    var thirdArg: Any? = null

    @JvmField
    var tempHolder: Any? = null

    @JvmField
    var lastValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var pendingValue: Any? = null

    override fun invokeSuspend(resultValue: Any): Any? {
        result = resultValue
        // Sets the sign bit and keeps the lower bits, so label and Int.MAX_VALUE recovers the
        // step; for example, 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return SuspendHelper.execute(null, null, this)
    }
}
