/*
 * Orders comparables in descending order by comparing b to a. reversed hands back
 * AscendingComparator rather than wrapping this comparator.
 */
package app.core

import java.util.Comparator

object ReverseComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator as Comparator<Comparable<Any>>
}
