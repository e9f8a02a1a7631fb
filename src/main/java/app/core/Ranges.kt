/*
 * Adds bounds checks to closed ranges using compareTo: inclusive membership, and emptiness when
 * start exceeds endInclusive.
 */
package app.core

fun <T : Comparable<T>> ClosedRange<T>.inRanged(value: T): Boolean {
    return value.compareTo(start) >= 0 && value.compareTo(endInclusive) <= 0
}
fun <T : Comparable<T>> ClosedRange<T>.isEmptyRange(): Boolean {
    return start.compareTo(endInclusive) > 0
}
