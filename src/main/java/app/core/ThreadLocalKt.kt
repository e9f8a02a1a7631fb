/*
 * Checks whether a ThreadLocal is in the current coroutine context, under a key built from it, and
 * wraps one as an element whose value defaults to the calling thread's.
 */
package app.core

import kotlin.coroutines.coroutineContext

public suspend fun ThreadLocal<*>.isThreadLocalPresent(): Boolean {
    return coroutineContext[ThreadLocalKey(this)] != null
}

public suspend fun ThreadLocal<*>.requireThreadLocal(): Unit {
    check(coroutineContext[ThreadLocalKey(this)] != null) { "ThreadLocal $this is missing from context $coroutineContext" }
}

public fun <T> ThreadLocal<T>.asContextElement(value: T = get()): ValueStore<T> =
    ThreadLocalValueStore(value, this)
