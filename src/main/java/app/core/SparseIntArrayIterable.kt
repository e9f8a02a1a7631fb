/*
 * Presents a SparseIntArray as a sequence of Ints, with a new SparseIntArrayIterator for each
 * iteration.
 */
package app.core

import android.util.SparseIntArray

@PublishedApi
internal class SparseIntArrayIterable(
    internal val sparseArray: SparseIntArray
) : Sequence<Int> {
    override fun iterator(): Iterator<Int> {
        return SparseIntArrayIterator(this)
    }
}
