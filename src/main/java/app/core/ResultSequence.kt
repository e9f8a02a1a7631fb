/*
 * Pairs each element of the wrapped sequence with its zero-based position; each iterator() call
 * starts a fresh count at 0.
 */
package app.core

import kotlin.collections.IndexedValue as MapEntry

public class ResultSequence<T>(private val sequence: Sequence<T>) : Sequence<MapEntry<T>> {
    public override fun iterator(): Iterator<MapEntry<T>> {
        return object : Iterator<MapEntry<T>> {
            private val iterator = sequence.iterator()
            private var index = 0

            public override operator fun hasNext(): Boolean {
                return iterator.hasNext()
            }

            public override operator fun next(): MapEntry<T> {
                // The index is taken before the wrapped next(), so it advances even if that call
                // throws.
                val nextIndex = index++
                return MapEntry(nextIndex, iterator.next())
            }
        }
    }
}
