/*
 * Coroutine context key for a ThreadLocal; data-class equality makes keys built for the same
 * ThreadLocal equal.
 */
package app.core

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) :
    CoroutineContext.Key<ValueStore<*>>
