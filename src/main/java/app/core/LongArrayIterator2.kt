/*
 * Iterates a LongArray as ULong values by reinterpreting each element's bits, so -1L yields
 * ULong.MAX_VALUE. Past the end, next throws NoSuchElementException with the index as its message.
 */
package app.core

import java.util.NoSuchElementException

class LongArrayIterator2(private val array: LongArray) : Iterator<ULong> {
    private var index = 0

    override fun next(): ULong {
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return array[index++].toULong()
    }

    override fun hasNext(): Boolean = index < array.size

}
