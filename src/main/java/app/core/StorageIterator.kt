package app.core

/**
 * Iterates the bytes of a [UByteArrayValue]'s storage in order, each as an [UnsignedByte].
 */
internal class StorageIterator(private val storage: ByteArray) : Iterator<UnsignedByte> {
    private var index = 0

    override fun hasNext(): Boolean = index < storage.size

    override fun next(): UnsignedByte {
        if (index >= storage.size) throw NoSuchElementException(index.toString())
        return UnsignedByte(storage[index++])
    }
}
