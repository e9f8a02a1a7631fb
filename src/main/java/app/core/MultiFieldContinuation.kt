/*
 * Continuation for SuspendRunner.runSuspend: resuming saves the result, sets the top bit of state,
 * and re-enters runSuspend, passing itself.
 */
package app.core

import kotlin.coroutines.Continuation

class MultiFieldContinuation<T>(
    cont: Continuation<T?>
) : ResumableContinuation<T, Any?>(cont) {
    var result: Any? = null
    var state = 0
    var fieldOne: Any? = null
    var fieldThree: Any? = null
    var fieldFour: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return SuspendRunner.runSuspend(null, this)
    }
}
