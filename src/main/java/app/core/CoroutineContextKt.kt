/*
 * Defines a coroutine context element found under its companion Key, whose lookup and removal also
 * accept polymorphic keys that cover that Key. releaseContinuation does nothing unless overridden.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface InterceptorElement : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<InterceptorElement>

    fun releaseContinuation(continuation: Continuation<*>) {
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // A polymorphic key matches this element only if it covers this element's own key.
        if (key is PolymorphicContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (Key === key) this as E else null
    }

    /**
     * Mirrors get: a polymorphic key removes this element only if it covers this element's key and
     * the cast succeeds, otherwise the context is returned unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is PolymorphicContextKey<*, *>) {
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
