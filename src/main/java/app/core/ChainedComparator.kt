/*
 * Orders first by the primary comparator; ties go to the secondary comparator on the selected keys
 * with the arguments swapped, which reverses that comparator's order.
 */
package app.core

import java.util.Comparator

class ChainedComparator<T>(
    val primaryComparator: Comparator<T>,
    val secondaryComparator: Comparator<Any?>,
    val selector: (T?) -> Any?,
) : Comparator<T> {
    override fun compare(
        a: T,
        b: T,
    ): Int {
        val primaryResult = primaryComparator.compare(a, b)
        return if (primaryResult != 0) {
            primaryResult
        } else {
            secondaryComparator.compare(selector(b), selector(a))
        }
    }
}
