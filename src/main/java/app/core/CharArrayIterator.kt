/*
 * Walks a CharArray from index 0 to its end, returning one char per nextChar call.
 */
package app.core

import java.util.NoSuchElementException

class CharArrayIterator(
    private val array: CharArray
) : CharIteratorBase() {

    private var position = 0

    override fun hasNext(): Boolean = position < array.size

    override fun nextChar(): Char {
        try {
            return array[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so position stays at array.size, keeping hasNext false and making
            // later calls fail the same way.
            position--
            throw NoSuchElementException(e.message)
        }
    }
}
