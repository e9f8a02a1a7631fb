@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.SelectClause1

/**
 * kotlinx's deferred coroutine (the one `async` returns), base of `LazyFlowCoroutine`: the served class is
 * private to its file. A lazy one is started by [onStartCollection] when first awaited, joined or started.
 */
abstract class AbstractLazyFlowCoroutine<T>(
    context: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(context, true, active), Deferred<T> {

    @Suppress("UNCHECKED_CAST")
    override fun getCompleted(): T = getCompletedInternal() as T

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitInternal() as T

    @Suppress("UNCHECKED_CAST")
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>

    protected abstract fun onStartCollection()

    override fun onStart() = onStartCollection()
}

/** `LimitedCollector`'s state: Kotlin's `Ref.BooleanRef`, the started flag of kotlinx's lazily-started sharing. */
typealias LimitState = kotlin.jvm.internal.Ref.BooleanRef

/** The flag under the name `LimitedCollector` reads it by. */
var LimitState.handled: Boolean
    get() = element
    set(value) {
        element = value
    }
