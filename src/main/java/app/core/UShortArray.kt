/*
 * An inline value class that stores unsigned shorts in a ShortArray and exposes them as a
 * Collection of UShort. Values are converted bit for bit between Short and UShort on every read,
 * write and lookup, so, for example, storage value -1 reads back as 65535.
 */
package app.core

import kotlin.jvm.internal.markers.KMappedMarker

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@JvmInline
value class UShortArray @PublishedApi internal constructor(@PublishedApi internal val storage: ShortArray) : Collection<UShort>, KMappedMarker {

    constructor(size: Int) : this(ShortArray(size))

    override val size: Int
        get() = storage.size

    override fun contains(element: UShort): Boolean = storage.contains(element.toShort())

    /**
     * Any element that is not a UShort makes the result false. An empty argument collection
     * returns true.
     */
    override fun containsAll(elements: Collection<UShort>): Boolean {
        for (element in elements as Collection<*>) {
            if (!(element is UShort && storage.contains(element.toShort()))) {
                return false
            }
        }
        return true
    }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<UShort> = UShortIterator(storage)

    /**
     * An index outside the array throws, just as the underlying ShortArray access does.
     */
    fun getAt(index: Int): UShort {
        return storage[index].toUShort()
    }

    fun setAt(index: Int, value: UShort) {
        storage[index] = value.toShort()
    }
}
