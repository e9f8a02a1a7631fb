/*
 * Exposes a ByteArray as Iterable<Byte>, iterating the array itself without copying it.
 */
package app.core

class ByteArrayIterable(private val wrapped: ByteArray) : Iterable<Byte> {
    override fun iterator(): Iterator<Byte> {
        return wrapped.iterator()
    }
}
