/*
 * Orders by the primary comparator and consults the tie-breaker only when that returns zero, so
 * equal primary keys fall through to it.
 */
package app.core

internal class TieBreakingComparator<T>(
    private val comparator: Comparator<T>,
    private val tieBreaker: BinaryFunction<T, T, Int>
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val primaryResult = comparator.compare(o1, o2)
        if (primaryResult == 0) {
            return tieBreaker.invoke(o1, o2)
        } else {
            return primaryResult
        }
    }
}
