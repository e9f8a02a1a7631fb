package app.core

import java.io.BufferedInputStream
import java.util.NoSuchElementException

internal class StreamByteIterator(private val input: BufferedInputStream): ByteIteratorBase() {
    var peeked = false
    var endOfStream = false
    var lastByte = -1

    // Reads one byte ahead to find out whether the end of the stream has been reached
    private fun ensurePeeked() {
        // Once the end has been seen, the stream is never read again.
        if (!(peeked || endOfStream)) {
            val byte = input.read()
            // read may either return a byte or -1 to indicate the end of stream has occurred
            lastByte = byte
            // The peeked byte is held until nextByte consumes it, so repeated hasNext calls read
            // nothing extra.
            peeked = true
            endOfStream = byte == -1
        }
    }

    override fun hasNext(): Boolean {
        ensurePeeked()
        return !endOfStream
    }

    override fun nextByte(): Byte {
        ensurePeeked()
        if (endOfStream) {
            throw NoSuchElementException("Input stream is over.")
        }
        // read() returns 0..255, so 200 becomes -56 here.
        val byte = lastByte.toByte()
        peeked = false
        return byte
    }
}
