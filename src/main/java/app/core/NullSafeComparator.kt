/*
 * Wraps a comparator so that nulls sort first; identical references, including two nulls, compare
 * equal without calling it.
 */
package app.core

internal class NullSafeComparator<T>(
    private val comparator: Comparator<in T>
) : Comparator<T?> {

    override fun compare(item1: T?, item2: T?): Int {
        if (item1 === item2) return 0
        if (item1 == null) return -1
        if (item2 == null) return 1
        return comparator.compare(item1, item2)
    }
}
