/*
 * A Long iterator that starts at first, adds step on each call, and ends after yielding the value
 * equal to last.
 */
package app.core

import java.util.NoSuchElementException

internal class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    private val last: Long = last
    /**
     * The iterator starts empty when step points away from last; for example, first 5, last 1 and
     * step 1 gives no elements.
     */
    private var nextExists: Boolean = if (step > 0) first <= last else first >= last
    private var next: Long = if (nextExists) first else last

    override fun hasNext(): Boolean = nextExists
    override fun nextLong(): Long {
                val value = next
                // Yields last once and clears nextExists, so a further call throws
                // NoSuchElementException.
                if (value == last) {
                    if (!nextExists) throw NoSuchElementException()
                    nextExists = false
                } else {
                    next += step
                }
                return value
            }
}
