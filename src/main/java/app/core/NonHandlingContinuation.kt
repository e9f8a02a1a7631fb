/*
 * Subclasses kotlinx's internal ScopeCoroutine, made reachable by the file-level Suppress, and
 * changes only childCancelled; returning false leaves the child to handle its own exception, as a
 * supervisor scope does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.ScopeCoroutine as ScopedContinuation

class NonHandlingContinuation<T>(
        context: CoroutineContext,
        continuation: Continuation<in T>
) : ScopedContinuation<T>(context, continuation) {

    // A failing child does not cancel this scope.
    override fun childCancelled(cause: Throwable): Boolean = false
}
