package app.core

import kotlin.SinceKotlin
// The copy is Kotlin's named match-group collection: its base is `MatchGroupCollection`, its element `MatchGroup`.
import kotlin.text.MatchGroup as LookupElement
import kotlin.text.MatchGroupCollection as ActionListTarget

@SinceKotlin("1.1")
internal interface KeyedLookup : ActionListTarget {
    /**
     * Callers must handle null, as the return type allows it.
     */
    fun find(key: String): LookupElement?
}
