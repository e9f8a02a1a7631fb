/*
 * Compresses bytes written into it with a Deflater and writes the output into a buffered sink.
 * write feeds the deflater one source segment at a time and drains its output after each; flush
 * drains with SYNC_FLUSH before flushing the sink; close finishes the stream, ends the deflater
 * and closes the sink, and the closed flag makes any later close return at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import java.io.IOException
import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement
import okio.buffer
import okio.checkOffsetAndCount as checkBounds
import okio.Buffer
import okio.BufferedSink

class DeflaterSink(private val sink: BufferedSink, private val deflater: Deflater) : Sink {
    private var closed: Boolean = false

    constructor(sink: Sink, deflater: Deflater) : this(sink.buffer(), deflater) {
    }

    // Deflates into the sink's buffer until the deflater needs more input.
    @IgnoreJRERequirement
    @Throws(IOException::class)
    private fun deflateInto(syncFlush: Boolean) {
        val buffer = sink.buffer()
        while (true) {
            val s = buffer.writableSegment(1)
            val result: Int
            val data = s.data
            val limit = s.limit
            // Output goes straight into the tail segment after its limit, up to byte 8192;
            // writableSegment(1) guarantees room for at least one byte.
            val space = 8192 - limit
            if (syncFlush) {
                result = deflater.deflate(data, limit, space, Deflater.SYNC_FLUSH)
            } else {
                result = deflater.deflate(data, limit, space)
            }

            // Advancing both the segment limit and the buffer size keeps them in step; full
            // segments are then emitted to the sink at once.
            if (result > 0) {
                s.limit += result
                buffer.size += result
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // A segment that received no output is removed and recycled, so no empty segment
                // is left in the buffer.
                if (s.pos == s.limit) {
                    buffer.head = s.pop()
                    BufferPool.recycle(s)
                }
                return
            }
        }
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Each step runs even if an earlier one failed; the first Throwable is kept and rethrown
        // only after closed is set.
        var thrown: Throwable? = null
        try {
            finishDeflate()
        } catch (throwable: Throwable) {
            thrown = throwable
        }

        try {
            deflater.end()
        } catch (throwable: Throwable) {
            if (thrown == null) thrown = throwable
        }

        try {
            sink.close()
        } catch (throwable: Throwable) {
            if (thrown == null) thrown = throwable
        }

        closed = true

        if (thrown != null) throw thrown
    }

    @Throws(IOException::class)
    override fun flush() {
        deflateInto(true)
        sink.flush()
    }

    @Throws(IOException::class)
    fun finishDeflate() {
        deflater.finish()
        deflateInto(false)
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        checkBounds(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            val head = source.head
            // Each pass takes at most the head segment: 10000 bytes over a head segment holding
            // 8192 go in as 8192, then 1808.
            val toDeflate = Math.min(remaining, (head!!.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)
            deflateInto(false)
            source.size -= toDeflate
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                BufferPool.recycle(head)
            }
            remaining -= toDeflate.toLong()
        }
    }

    override fun toString(): String = StringTable.get(877) + sink + ")"
}
