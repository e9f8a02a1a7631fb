/*
 * Adapts a two-argument predicate to test map entries by passing each entry's key and value as its
 * arguments.
 */
package app.core

import kotlin.collections.Map.Entry as MapEntry

class EntryPredicate internal constructor(
    private val predicate: BinaryFunction<String?, String?, Boolean>
) : LambdaBase<Boolean>(1), Function1<MapEntry<String?, String?>, Boolean> {

    override fun invoke(entry: MapEntry<String?, String?>): Boolean {
        return predicate.invoke(entry.key, entry.value)
    }
}
