@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

// Running a block in another context without dispatching, on the served coroutine internals.

/**
 * The thread-local elements of the context (their count, or the one element), worked out once so
 * that each later switch into the context need not count them again.
 */
internal fun threadContextElement(context: CoroutineContext): Any = threadContextElements(context)

/**
 * Runs the block with the value in the given context in the current thread, with the context's
 * thread-local elements installed for the time of the call.
 */
internal suspend fun <T, V> withUndispatchedContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any = threadContextElements(context),
    block: suspend (V) -> T
): T = withContextUndispatched(context, value, countOrElement, block)
