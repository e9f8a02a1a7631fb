/*
 * Iterates an array front to back; past the end, next() undoes its increment, so index stays at
 * array.size, and throws NoSuchElementException.
 */
package app.core

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    private var index = 0

    override operator fun hasNext(): Boolean = index < array.size

    override operator fun next(): T {
        try {
            val currentIndex = index
            index++
            return array[currentIndex]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
