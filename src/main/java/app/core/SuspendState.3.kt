/*
 * Holds a suspended call's label, arguments and result. invokeSuspend sets the sign bit of label,
 * saves the resumed result and re-enters SuspendFunctions.execute with this state.
 */
package app.core

import kotlin.coroutines.Continuation

internal class SuspendState(completion: Continuation<Any?>?) : ResumableContinuation(completion) {
    var label = 0
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var result: Any? = null
    var extra: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        label = label or Int.MIN_VALUE
        this.result = result
        return SuspendFunctions.execute(null, this)
    }
}
