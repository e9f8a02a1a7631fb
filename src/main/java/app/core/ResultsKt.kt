@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.recoverFromStackFrame

/**
 * Turns [result] into a completion state, recovering the stack trace of a failure against [caller].
 */
internal fun <T> toStateRecovering(result: Result<T>, caller: CancellableContinuation<*>): Any? =
    result.fold(
        onSuccess = { it },
        onFailure = {
            CompletedExceptionally(
                if (RECOVER_STACK_TRACES && caller is CoroutineStackFrame) recoverFromStackFrame(it, caller) else it
            )
        }
    )

/**
 * Turns a completion state back into a [Result], recovering the stack trace of a failure against [uCont].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> recoverResult(state: Any?, uCont: Continuation<T>): Result<T> =
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // The stack trace is recovered only when enabled and the continuation is a stack frame;
        // otherwise the cause is passed on unchanged.
        Result.failure(
            if (RECOVER_STACK_TRACES && uCont is CoroutineStackFrame) recoverFromStackFrame(cause, uCont) else cause
        )
    } else {
        // Any state other than CompletedExceptionally is taken as the plain value; the cast is
        // unchecked.
        Result.success(state as T)
    }

/**
 * Turns [result] into a completion state, keeping [onCancellation] with a successful value.
 */
internal fun <T> toState(result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null): Any? =
    result.fold(
        onSuccess = { if (onCancellation != null) CompletedWithCancellation(it, onCancellation) else it },
        onFailure = { CompletedExceptionally(it) }
    )
