package app.core

import kotlin.coroutines.CoroutineContext

class NonHandlingContinuation<T>(
        context: CoroutineContext,
        continuation: Continuation<in T>
) : ScopedContinuation<T>(context, continuation) {

    // A failing child does not cancel this scope.
    override fun childCancelled(cause: Throwable): Boolean = false
}
