/*
 * Reads bytes from an InputStream straight into the tail segment of a Buffer, checking the timeout
 * before each read. Closing this source closes the stream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import java.io.IOException
import java.io.InputStream
import okio.Buffer

open class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : ByteSource {

    override fun timeout(): Timeout = timeout

    override fun close() = input.close()

    override fun toString() = efjll.eyijj(12846) + input + ")"

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0) { efjll.eyijj(12845) + byteCount }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Copies at most what fits in the tail segment: with limit 8000 and byteCount 1000, it
            // reads 8192 - 8000 = 192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail that is still empty is unlinked and recycled, so the
                // buffer keeps no empty segment.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    BufferPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // AssertionErrors flagged as I/O failures are rethrown as IOException; any other
            // AssertionError propagates unchanged.
            if (AssertionErrors.isIoFailure(e)) throw IOException(e)
            throw e
        }
    }
}
