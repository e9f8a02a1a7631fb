/*
 * A continuation that stores each resumed result, marks label and calls Coroutines.awaitResult
 * again with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendResultWrapper(completion: Continuation<Any>?) : ResumableContinuation(completion) {

    internal var label = 0
    internal var savedOwner: Any? = null
    internal var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit keeps the lower 31 bits; for example, label 1 becomes -2147483647.
        label = label or Int.MIN_VALUE
        return Coroutines.awaitResult(null, this)
    }
}
