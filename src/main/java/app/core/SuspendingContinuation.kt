/*
 * Holds the state of a suspended IteratorFlow.collect call. Its fields keep that call's locals
 * across suspension. invokeSuspend records the resumed result and calls collect again with this
 * object.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendingContinuation(
    private val owner: IteratorFlow,
    completion: Continuation<Any?>?,
) : ResumableContinuation(completion) {
    internal var parent: Any? = null
    internal var result: Any? = null
    internal var collection: Any? = null
    internal var collection2: Any? = null
    internal var source: Any? = null
    internal var source2: Any? = null
    internal var worker: Any? = null
    internal var holder: Any? = null
    /**
     * Starts at zero. invokeSuspend ORs in the sign bit, so the value is negative once the
     * continuation has been resumed.
     */
    internal var resumeState = 0
    internal var owner2: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as a resumption before re-entering the suspended function.
        resumeState = resumeState or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
