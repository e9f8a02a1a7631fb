package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation that runs a state machine: each resume calls invokeSuspend, and a result that
 * does not suspend goes on to completion, looping through completions of the same kind.
 */
abstract class BaseContinuation(val completion: Continuation<Any?>?) : Continuation<Any?> {

    /**
     * Receives the Result of the call that suspended; the state machine unwraps it.
     */
    protected abstract fun invokeSuspend(result: Any): Any?

    protected open fun releaseIntercepted() {
    }

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            current.releaseIntercepted()
            if (completion is BaseContinuation) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }
}
