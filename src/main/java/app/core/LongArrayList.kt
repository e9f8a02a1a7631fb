/*
 * Presents a LongArray as a read-only List<Long> without copying it. Reads, contains and index
 * searches go straight to the array, and each element is boxed only when returned.
 */
package app.core

import java.util.RandomAccess

internal class LongArrayList internal constructor(
    private val values: LongArray
) : AbstractList<Long>(), RandomAccess {

    override val size: Int get() = values.size

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun get(index: Int): Long = values[index]

    override fun contains(element: Long): Boolean = values.contains(element)

    override fun indexOf(element: Long): Int = values.indexOf(element)

    override fun lastIndexOf(element: Long): Int = values.lastIndexOf(element)
}
