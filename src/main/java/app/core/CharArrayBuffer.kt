/*
 * Appends chars one at a time into a fixed array of the given size; toCharArray has SpreadBuffer
 * fill a new array sized by totalSize().
 */
package app.core

class CharArrayBuffer(size:Int) : SpreadBuffer<CharArray>(size) {
    private val buffer = CharArray(size)
    fun toCharArray() : CharArray {
        return spreadInto(buffer, CharArray(totalSize()))
    }
    fun append(c: Char) {
        buffer[count++] = c
    }
    override fun sizeOf(cs: CharArray): Int {
        return cs.size
    }
}
