/*
 * Compares the selected keys with the arguments swapped, which yields descending key order.
 */
package app.core

import java.util.Comparator

class SelectorComparator3<T, K>(private val comparator: Comparator<in K>, private val selector: (T) -> K) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(selector(b), selector(a))
}
