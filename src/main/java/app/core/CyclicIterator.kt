/*
 * Yields the size() elements of a ring buffer in order, starting at startIndex and wrapping at
 * capacity.
 */
package app.core

class CyclicIterator internal constructor(private val path: RingBuffer2) : ComputingIterator() {
    private var i: Int = path.size()
    private var j : Int = path.startIndex

    override fun advance() {
        if (i == 0) done()
        else {
            sink(path.buffer[j])
            // Example: capacity 4, start 3 and size 2 yield buffer[3], then buffer[0].
            j = (j + 1) % path.capacity
            i -= 1
        }
    }
}
