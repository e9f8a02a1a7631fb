/*
 * Iterates a LongArray in order; on overrun, nextLong restores the index and throws
 * NoSuchElementException.
 */
package app.core

import java.util.NoSuchElementException

class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextLong() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        index--
        throw NoSuchElementException(e.message)
    }
}
