/*
 * Compares with the given comparator and breaks ties by the selected keys in reversed order, b's
 * key against a's, so larger keys sort first and null keys sort last.
 */
package app.core

import java.util.Comparator

class KeyComparator<in T>(
    private val comparator: Comparator<in T?>,
    private val keySelector: Function1<T?, Comparable<*>?>,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        var compare = comparator.compare(a as T?, b as T?)

        if (compare == 0) {
            compare = compareValues(keySelector(b as T?), keySelector(a as T?))
        }

        return compare
    }
}
