package app.core

/**
 * The values of array read as UShort, in order.
 */
internal class UShortIterator(private val array: ShortArray) : Iterator<UShort> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): UShort = if (index < array.size) array[index++].toUShort() else throw NoSuchElementException(index.toString())
}
