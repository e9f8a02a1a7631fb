package app.core

import java.util.Arrays
import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.jvm.JvmInline

/**
 * Being a value class, it is boxed when used as a Collection and unboxed otherwise.
 */
@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
public value class UnsignedLongArray
/**
 * Keeps the given LongArray without copying, and each slot holds one value in its Long form.
 */
@PublishedApi
internal constructor(private val storage: LongArray) : Collection<UnsignedLong>
{
    /**
     * Creates a new array of the specified [size], with all elements initialized to zero.
     */
    public constructor(size: Int) : this(LongArray(size))

    /**
     * Returns the array element at the given [index].
     *
     * @throws [IndexOutOfBoundsException] when [index] is out of bounds
     */
    public fun get(index: Int): UnsignedLong = UnsignedLong(storage[index])

    /**
     * Sets the element at the given [index] to the given [value].
     *
     * @throws [IndexOutOfBoundsException] when [index] is out of bounds
     */
    public fun set(index: Int, value: UnsignedLong) {
        // Stores the value's Long form, which contains, containsAll and toString also compare or
        // print.
        storage[index] = value.toLong()
    }

    /**
     * Returns the size of the array.
     */
    override val size: Int get() = storage.size

    /**
     * Checks if the array is empty.
     */
    override fun isEmpty(): Boolean = storage.isEmpty()

    /**
     * Checks if the specified element is contained in this array.
     */
    override operator fun contains(element: UnsignedLong): Boolean = storage.contains(element.toLong())

    /**
     * Checks if all elements in the specified collection are contained in this collection.
     */
    override fun containsAll(elements: Collection<UnsignedLong>): Boolean =
        (elements as Collection<*>).all { it is UnsignedLong && storage.contains(it.toLong()) }

    /**
     * Returns an iterator over the elements of this array.
     */
    override operator fun iterator(): Iterator<UnsignedLong> = UnsignedLongArrayIterator(storage)

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String = "ULongArray(storage=" + Arrays.toString(storage) + ")"
}
