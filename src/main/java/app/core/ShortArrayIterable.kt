/*
 * Exposes a ShortArray as a Sequence, and each iterator call starts a new pass over the array.
 */
package app.core

class ShortArraySequence(private val array: ShortArray) : Sequence<Short> {
    override fun iterator(): Iterator<Short> = array.iterator()
}
