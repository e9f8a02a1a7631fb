/*
 * Adapts a buffering okio sink as a java.io.OutputStream. Each write goes into the sink's buffer
 * and complete segments are emitted downstream at once, while a partial segment waits for flush or
 * close. Once the sink is closed, flush does nothing but writes throw IOException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.io.OutputStream
import okio.RealBufferedSink as BufferingSink

class BufferedSinkStream internal constructor(
    private val owner: BufferingSink,
) : OutputStream() {
    override fun close() = owner.close()

    override fun flush() {
        if (!owner.closed) {
            owner.flush()
        }
    }

    override fun toString(): String = owner.toString() + StringTable.decode(17977)

    override fun write(b: Int) {
        if (owner.closed) throw IOException(StringTable.decode(17978))
        // Only the low 8 bits of b are kept, as OutputStream.write(int) requires; for example,
        // 0x1FF is written as 0xFF.
        owner.buffer.writeByte(b.toByte().toInt())
        owner.emitCompleteSegments()
    }

    override fun write(
        data: ByteArray,
        offset: Int,
        byteCount: Int,
    ) {
        if (owner.closed) throw IOException(StringTable.decode(17980))
        owner.buffer.write(data, offset, byteCount)
        owner.emitCompleteSegments()
    }
}
