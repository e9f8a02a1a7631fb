/*
 * Appends shorts into an array fixed at initialCapacity and builds a ShortArray sized by
 * totalSize() through spreadInto.
 */
package app.core

class ShortList(initialCapacity: Int) : SpreadBuffer<ShortArray>(initialCapacity) {
    private val shorts = ShortArray(initialCapacity)

    fun add(i: Short) {
        shorts[count++] = i
    }

    fun toArray(): ShortArray {
        return spreadInto(shorts, ShortArray(totalSize()))
    }

    override fun sizeOf(element: ShortArray) = element.size
}
