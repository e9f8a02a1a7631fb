/*
 * Presents a ByteArray as a read-only, random-access List<Byte>. Each query calls the wrapped
 * array's own function, so the list shows any later writes to that array.
 */
package app.core

import java.util.RandomAccess

class ByteArrayList internal constructor(
    internal val array: ByteArray
) : AbstractList<Byte>(), RandomAccess {
    override val size: Int get() = array.size

    override fun isEmpty(): Boolean = array.isEmpty()

    override fun contains(element: Byte): Boolean = array.contains(element)

    override fun get(index: Int): Byte = array[index]

    override fun indexOf(element: Byte): Int = array.indexOf(element)

    override fun lastIndexOf(element: Byte): Int = array.lastIndexOf(element)
}
