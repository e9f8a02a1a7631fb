/*
 * Lazy sequence that passes its source's iterator, index bounds and inclusivity flags to
 * RangeIterators.create on each iteration.
 */
package app.core

class RangedIterable<T>(
    private val source: Sequence<T>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val startInclusive: Boolean,
    private val endInclusive: Boolean
)
    : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return RangeIterators.create(
            source.iterator(),
            startIndex, endIndex, startInclusive, endInclusive
        )
    }
}
