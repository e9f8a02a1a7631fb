package app.core

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun ContextElement.minusKey(key: Provider3<*>): ExecutionContext =
    when {
        // A polymorphic key removes this element only when it covers this key and the cast
        // succeeds.
        key is ElementKey<*> -> if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyExecutionContext else this
        this.key === key -> EmptyExecutionContext
        else -> this
    }

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public fun <E : ContextElement> ContextElement.getPolymorphicElement(key: Provider3<E>): E? =
    if (key is ElementKey<*>) {
        @Suppress("UNCHECKED_CAST")
        if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
    } else {
        @Suppress("UNCHECKED_CAST")
        if (this.key === key) this as E else null
    }
