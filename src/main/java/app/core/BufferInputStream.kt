/*
 * Adapts an okio RealBufferedSource to java.io.InputStream by serving bytes from its buffer. The
 * buffer is refilled from the underlying source with one read of up to 8192 bytes, and only when
 * it is empty. Once the source is closed, reads and available() throw IOException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.io.InputStream
import okio.RealBufferedSource
import okio.checkOffsetAndCount

internal class BufferInputStream(@JvmField val source: RealBufferedSource) : InputStream() {
    override fun read(): Int {
        if (source.closed) throw IOException(StringTable.lookup(5167))
        if (source.buffer.size == 0L) {
            val count = source.source.read(source.buffer, 8192L)
            if (count == -1L) return -1
        }
        // Masks to 0..255 so that a data byte is never confused with the -1 end marker; for
        // example, byte 0xFF returns 255.
        return source.buffer.readByte().toInt() and 0xff
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        if (source.closed) throw IOException(StringTable.lookup(5169))
        checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())

        if (source.buffer.size == 0L) {
            val count = source.source.read(source.buffer, 8192L)
            if (count == -1L) return -1
        }

        // The call may return fewer than byteCount bytes, because it takes only what the buffer
        // holds after at most one refill.
        return source.buffer.read(data, offset, byteCount)
    }

    override fun available(): Int {
        if (source.closed) throw IOException(StringTable.lookup(5166))
        // Counts only bytes already buffered, without touching the underlying source, and is
        // clamped to Int.MAX_VALUE.
        return minOf(source.buffer.size, Int.MAX_VALUE.toLong()).toInt()
    }

    override fun close() = source.close()

    override fun toString() = "$source${StringTable.lookup(5170)}"
}
