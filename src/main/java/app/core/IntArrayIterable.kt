/*
 * Sequence over an IntArray; each iterator starts a new pass over the same array.
 */
package app.core

class IntArrayIterable(private val values: IntArray) : Sequence<Int> {
    override fun iterator(): Iterator<Int> {
        return values.iterator()
    }
}
