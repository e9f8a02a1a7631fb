/*
 * Lazily skips the first count elements of a source sequence. drop and take fold into one sequence
 * over the original source rather than stacking wrappers, so dropping 2 and then 3 gives one skip
 * of 5, and take 3 after skipping 2 slices indices 2 to 5.
 */
package app.core

class SkippingSequence<T>(sequence: Sequence<T>, private val count: Int) : Sequence<T>, DropTake<T> {
    private val source = sequence

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = SkippingIterator(this)

    /**
     * When count + n is negative, the new sequence wraps this one instead of merging counts.
     */
    override fun drop(n: Int): Sequence<T> = if (count + n < 0) SkippingSequence(this, n) else SkippingSequence(source, count + n)

    override fun take(n: Int): Sequence<T> =
        if (count + n < 0) TakeSequence2(this, n) else SliceSequence(source, count, count + n)
}
