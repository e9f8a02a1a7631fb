@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.selects.SelectClause1
import kotlin.jvm.internal.Ref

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

/** The flag under the name `LimitedCollector` reads it by. */
var Ref.BooleanRef.handled: Boolean
    get() = element
    set(value) {
        element = value
    }
