/*
 * Holds unsigned ints in a plain IntArray, reinterpreting the bits on every read and write, and
 * exposes the array as a Collection.
 */
package app.core

import java.util.Arrays

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@kotlin.jvm.JvmInline
public value class UIntArrayBox @PublishedApi internal constructor(
    @PublishedApi
    internal val storage: IntArray
) : Collection<UInt> {
    public constructor(size: Int) : this(IntArray(size))

    /**
     * toUInt keeps the bits, so a stored -1 reads as 4294967295.
     */
    public operator fun get(index: Int): UInt = storage[index].toUInt()

    public operator fun set(index: Int, value: UInt) {
        // Values above Int.MAX_VALUE are stored as negatives; for example, 4294967295u becomes -1.
        storage[index] = value.toInt()
    }

    public override val size: Int get() = storage.size

    public override fun contains(element: UInt): Boolean {
        return storage.contains(element.toInt())
    }

    public override fun containsAll(elements: Collection<UInt>): Boolean {
        // Any non-UInt element makes the result false, and an empty collection gives true.
        return (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }
    }

    public override fun isEmpty(): Boolean = storage.size == 0

    public override fun iterator(): Iterator<UInt> = UIntArrayIterator(storage)

    override fun toString(): String = "UIntArray(storage=" + Arrays.toString(storage) + ")"
}
