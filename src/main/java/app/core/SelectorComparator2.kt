/*
 * Orders two values by the given selectors, leaving the comparison itself to compareBySelectors.
 */
package app.core

class SelectorComparator2<T>(
    private vararg val selectors: (T) -> Comparable<*>?
) : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareBySelectors(a, b, selectors)
}
