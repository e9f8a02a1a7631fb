/*
 * Key operations for a single context element that also handle polymorphic ElementKey keys, which
 * match a base key and narrow the element with tryCast.
 */
package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    when {
        // A polymorphic key removes this element only when it covers this element's key and the
        // cast succeeds; otherwise the element is kept.
        key is ElementKey<*> -> if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        this.key === key -> EmptyCoroutineContext
        else -> this
    }

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun <E : CoroutineContext.Element> CoroutineContext.Element.getPolymorphicElement(key: CoroutineContext.Key<E>): E? =
    if (key is ElementKey<*>) {
        @Suppress("UNCHECKED_CAST")
        if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
    } else {
        @Suppress("UNCHECKED_CAST")
        if (this.key === key) this as E else null
    }
