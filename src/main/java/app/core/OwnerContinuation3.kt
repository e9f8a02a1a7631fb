/*
 * Continuation for owner.collect: resuming stores the result, sets the top bit of
 * continuationState, and calls collect again with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class OwnerContinuation3<T>(
    private val owner: ArrayHolder,
    cont: Continuation<T?>
) : ResumableContinuation<T, Any?>(cont) {
    var result: Any? = null
    var continuationState = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        continuationState = continuationState or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
