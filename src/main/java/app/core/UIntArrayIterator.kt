package app.core

/**
 * The values of array read as UInt, in order.
 */
internal class UIntArrayIterator(private val array: IntArray) : Iterator<UInt> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): UInt = if (index < array.size) array[index++].toUInt() else throw NoSuchElementException(index.toString())
}
