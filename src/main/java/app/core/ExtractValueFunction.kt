package app.core

import kotlin.collections.Map.Entry as MapEntry

/**
 * A function object that returns a map entry's value and ignores its key.
 */
object ExtractValueFunction : Function1<MapEntry<Any?, Any?>, Any?> {
    override fun invoke(entry: MapEntry<Any?, Any?>): Any? = entry.value
}
