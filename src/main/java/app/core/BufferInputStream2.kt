/*
 * Exposes an okio Buffer as a java.io InputStream. Each read consumes bytes from the buffer, and
 * close leaves the buffer as it is.
 */
package app.core

import java.io.EOFException
import java.io.InputStream
import okio.Buffer

class BufferInputStream2 internal constructor(private val source: Buffer) : InputStream() {
    /**
     * Clamps the Long buffer size, so a buffer over Int.MAX_VALUE bytes reports Int.MAX_VALUE
     * instead of overflowing.
     */
    override fun available(): Int = minOf(source.size, Int.MAX_VALUE.toLong()).toInt()

    @Throws(EOFException::class)
    override fun read(): Int {
        if (source.size > 0) {
            // The mask maps the signed byte into 0..255, so byte 0xFF returns 255 rather than the
            // end-of-stream value -1.
            return source.readByte().toInt() and 0xff
        } else return -1
    }

    override fun read(byteArray: ByteArray, offset: Int, byteCount: Int): Int {
        return source.read(byteArray, offset, byteCount)
    }

    override fun close() {}

    override fun toString(): String {
        return source.toString() + EncodedStrings.decode(4799)
    }
}
