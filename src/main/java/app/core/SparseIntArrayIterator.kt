package app.core

/**
 * Walks the values of a [SparseIntArrayIterable]'s array in ascending key order. The array's size
 * is read again on every hasNext, so values added while iterating are reached.
 */
internal class SparseIntArrayIterator(private val iterable: SparseIntArrayIterable) : IntIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < iterable.sparseArray.size()

    override fun nextInt(): Int {
        if (!hasNext()) throw NoSuchElementException()
        return iterable.sparseArray.valueAt(index++)
    }
}
