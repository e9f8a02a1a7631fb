package app.core

import kotlin.SinceKotlin

@SinceKotlin("1.1")
internal interface KeyedLookup : ActionListTarget {
    /**
     * Callers must handle null, as the return type allows it.
     */
    fun find(key: String): LookupElement?
}
