/*
 * Inline value class that views a ByteArray as a collection of UnsignedByte. get and set wrap and
 * unwrap raw bytes in storage, so writes go straight into the array it was built with.
 */
package app.core

import kotlin.jvm.JvmInline

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@JvmInline
value class UByteArrayValue @PublishedApi internal constructor(@PublishedApi internal val storage: ByteArray) : Collection<UnsignedByte> {

    constructor(size: Int) : this(ByteArray(size))

    operator fun get(index: Int): UnsignedByte = UnsignedByte(storage[index])

    operator fun set(index: Int, value: UnsignedByte) {
        storage[index] = value.data
    }

    override val size: Int
        get() = storage.size

    override fun isEmpty(): Boolean = storage.size == 0

    override operator fun contains(element: UnsignedByte): Boolean = ArrayUtils.contains(storage, element.data)

    override fun containsAll(elements: Collection<UnsignedByte>): Boolean {
        // The is check rejects elements of other types from erased generic collections; an empty
        // collection gives true.
        return elements.all { it is UnsignedByte && ArrayUtils.contains(storage, it.data) }
    }

    override fun iterator(): Iterator<UnsignedByte> = StorageIterator(storage)

    override fun toString(): String = "UByteArray(storage=${storage.contentToString()})"
}
