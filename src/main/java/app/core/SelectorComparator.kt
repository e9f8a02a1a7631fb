/*
 * Compares two items by the Comparable values the selector returns, using compareValues, which
 * puts null first.
 */
package app.core

import java.util.Comparator

private class SelectorComparator<T>(private val selector: Function1<T, Comparable<*>>) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(selector(a), selector(b))
    }
}
