package app.core

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
@ExperimentalStdlibApi
abstract class ContextKey<B : Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (Element) -> E?
) : CoroutineContext.Key<E> {
    // the topmost base key; a key built on another ContextKey shares that key's base key
    private val baseKey: CoroutineContext.Key<*> = if (baseKey is ContextKey<*, *>) baseKey.baseKey else baseKey

    public fun tryCast(element: Element): E? = safeCast(element)
    /**
     * True for this key itself or for the topmost base key it was built on.
     */
    public fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || baseKey === key
}
