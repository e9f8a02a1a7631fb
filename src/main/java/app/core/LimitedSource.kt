/*
 * Reads from a wrapped source while counting bytes against byteLimit. When the count passes the
 * limit, or the source ends before reaching it, read throws an IOException that reports the limit
 * and the count. In strict mode each request is capped at the remaining allowance. In loose mode a
 * read may overshoot, and the overshoot is trimmed off the sink before the throw.
 */
package app.core

import java.io.IOException
import okio.Buffer

public class LimitedSource(source: Source, private val byteLimit: Long, private val strictLimit: Boolean) : ForwardingSource(source) {
    private var bytesRead: Long = 0L

    // Keeps only the first targetSize bytes of sink and discards the rest.
    @Throws(IOException::class)
    private fun truncateBuffer(sink: Buffer, targetSize: Long) {
        // All bytes move into a scratch buffer, only the first targetSize return to sink, and the
        // remainder is dropped.
        val excessBuffer = Buffer()
        excessBuffer.writeAll(sink)
        sink.write(excessBuffer, targetSize)
        excessBuffer.clear()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // Once past the limit, a zero-byte read is requested. In strict mode, exactly reaching the
        // limit ends the stream with -1 instead of reading further.
        val bytesToRead = when {
            bytesRead > byteLimit -> 0L
            strictLimit -> {
                val remaining = byteLimit - bytesRead
                if (remaining == 0L) return -1L
                minOf(byteCount, remaining)
            }
            else -> byteCount
        }

        val bytesReadThisCall = super.read(sink, bytesToRead)

        if (bytesReadThisCall != -1L) {
            bytesRead += bytesReadThisCall
        }

        // Example, loose mode: with a limit of 100 and 90 bytes already read, a read returning 20
        // makes the count 110. The excess of 10 is trimmed from the end of sink, and the read
        // throws. Hitting end of stream below the limit also throws.
        if ((bytesRead < byteLimit && bytesReadThisCall == -1L) || bytesRead > byteLimit) {
            if (bytesReadThisCall > 0L && bytesRead > byteLimit) {
                val excess = bytesRead - byteLimit
                truncateBuffer(sink, sink.size - excess)
            }
            val msg = StringTable.string(22002) + byteLimit + StringTable.string(22003) + bytesRead
            throw IOException(msg)
        }

        return bytesReadThisCall
    }
}
