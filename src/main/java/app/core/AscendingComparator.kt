package app.core

/**
 * Compares comparable values in their natural, ascending order; its reverse is
 * [ReverseComparator].
 */
object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparator
}
