/*
 * Comparator that uses the base comparator first and compares selected keys only on a tie.
 */
package app.core

class ThenComparator<T>(
    private val comparator: Comparator<T>,
    private val selector: (T) -> Comparable<*>?
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val previousCompare = comparator.compare(a, b)
        // compareValues sorts a null key before any non-null key.
        return if (previousCompare != 0) previousCompare else compareValues(selector(a), selector(b))
    }
}
