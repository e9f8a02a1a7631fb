package app.core

/**
 * Simple Kotlin sequence built over a long array
 *
 * @property       values   Values to iterate
 */
internal class LongArrayIterable(
    private val values: LongArray
) : Sequence<Long> {

    /**
     * Return an iterator of the sequence
     *
     * @return     Sequence iterator
     */
    override fun iterator(): Iterator<Long> {

        // Return the iterator
        return values.iterator()
    }
}
