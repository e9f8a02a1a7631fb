package app.core

import kotlin.coroutines.Continuation

internal class WrappedFlowContinuation(
    private val owner: WrappedFlow,
    completion: Continuation<Any?>?,
) : ResumableContinuation(completion) {
    internal var resumeState = 0
    internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as a resumption before re-entering the suspended function.
        resumeState = resumeState or Int.MIN_VALUE
        // Re-enters emit with this continuation so it can resume from the flagged state.
        return owner.emit(null, this)
    }
}
