/*
 * Yields only the values, in index order; hasNext re-reads size() each time, so iteration follows
 * the array's current length.
 */
package app.core

import android.util.SparseBooleanArray
import kotlin.PublishedApi

/**
 * Exposes the values of a [SparseBooleanArray] as a [Sequence].
 */
@PublishedApi
internal class SparseBooleanIterable(private val sparseArray: SparseBooleanArray) : Sequence<Boolean> {
  public override fun iterator(): Iterator<Boolean> = object : BooleanIterator() {
    private var index = 0

    override fun hasNext(): Boolean = index < sparseArray.size()

    override fun nextBoolean(): Boolean = sparseArray.valueAt(index++)
  }
}
