package app.core

import kotlin.coroutines.CoroutineContext.Element

@SinceKotlin("1.3")
@ExperimentalStdlibApi
abstract class ContextKey<B : Element, E : B>(
    baseKey: Provider3<B>,
    private val safeCast: (Element) -> E?
) : Provider3<E> {
    // the topmost base key; a key built on another ContextKey shares that key's base key
    private val baseKey: Provider3<*> = if (baseKey is ContextKey<*, *>) baseKey.baseKey else baseKey

    public fun tryCast(element: Element): E? = safeCast(element)
    /**
     * True for this key itself or for the topmost base key it was built on.
     */
    public fun isSubKey(key: Provider3<*>): Boolean = key === this || baseKey === key
}
