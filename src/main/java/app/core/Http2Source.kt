package app.core

import java.io.EOFException
import java.io.IOException

import okhttp3.internal.http2.StreamResetException
import okio.Buffer

/**
 * Source of the bytes that a peer sends on a single stream. The network thread fills
 * [receiveBuffer] and moves its contents into [readBuffer], from which the application thread reads.
 */
class Http2Source(
    internal val stream: Http2Stream,
    private val windowSize: Long,
    finished: Boolean
) : Source {

    val receiveBuffer = Buffer()
    val readBuffer = Buffer()

    var errorCode: Headers? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /** True if [close] has been called. Reads will throw an [IOException]. */
    var isClosed: Boolean = false

    /** True if reading is complete. No more data will be received. */
    var isFinished = finished

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        // Negative counts are rejected; a count of zero is accepted.
        require(byteCount >= 0L) { StringTable.lookup(239) + byteCount }

        var erroring: IOException? = null
        var bytesRead = -1L
        var windowUpdate = 0L
        do {
            erroring = null
            var waitForData = false
            // The stream's monitor guards both buffers and the closed and finished flags, which
            // receive also changes on the network thread.
            synchronized(stream) {
                // Entered under the lock and always exited in finally, even when this block
                // throws.
                stream.readTimeout().enter()
                try {
                    // A recorded error does not stop delivery: buffered bytes are still returned
                    // first, and the error is thrown only once the buffer yields nothing.
                    if (stream.errorCodeOrNull() != null) {
                        erroring = stream.takeException() ?: StreamResetException(stream.errorCodeOrNull()!!)
                    }
                    if (isClosed) {
                        throw IOException(StringTable.lookup(238))
                    }
                    if (readBuffer.size > 0L) {
                        bytesRead = readBuffer.read(sink, minOf(byteCount, readBuffer.size))
                        stream.setReadBytesTotal(stream.getReadBytesTotal() + bytesRead)

                        // Acknowledge the read bytes once they reach half of the initial window.
                        val delta = stream.getReadBytesTotal() - stream.getReadBytesAcknowledged()
                        // Example: with an initial window of 65535, an update goes out once 32767
                        // unacknowledged bytes have been read. No update is sent once an error is
                        // recorded.
                        if (erroring == null && delta >= windowSize / 2) {
                            with(stream) {
                                windowUpdate = delta
                                setReadBytesAcknowledged(getReadBytesTotal())
                            }
                        }
                    } else if (!isFinished && erroring == null) {
                        // Only this branch repeats the loop, so the read retries until data,
                        // finish, error or close gives a result.
                        (stream as Object).wait()
                        bytesRead = -1L
                        waitForData = true
                    } else {
                        bytesRead = -1L
                    }
                } finally {
                    stream.readTimeout().exit()
                }
            }
        } while (waitForData)

        if (windowUpdate > 0L) stream.connection().writeWindowUpdate(stream.getId(), windowUpdate)

        if (bytesRead != -1L) {
            // We read bytes from the buffer. Update the connection flow control.
            sendWindowUpdate(bytesRead)
            return bytesRead
        }

        erroring?.let { throw it }

        return -1L
    }

    override fun timeout(): Timeout = stream.readTimeout()

    @Throws(IOException::class)
    override fun close() {
        var bytesDiscarded: Long = 0L
        synchronized(stream) {
            isClosed = true
            // Discard all remaining unread data. This makes new window space available to the connection.
            bytesDiscarded = readBuffer.size
            readBuffer.clear()
            (stream as Object).notifyAll()
        }
        // Credited after leaving the lock, for the same reason as in read.
        if (bytesDiscarded > 0L) sendWindowUpdate(bytesDiscarded)
        stream.flushOutput()
    }

    @Throws(IOException::class)
    fun receive(source: BufferedSource, byteCount: Long) {
        // Callers must not hold the stream lock, since this method blocks reading from the source.
        if (InternalChecks.assertionsEnabled && Thread.holdsLock(stream)) {
            throw AssertionError(StringTable.lookup(241) + Thread.currentThread().name + StringTable.lookup(242) + stream)
        }

        var byteCount = byteCount

        while (byteCount > 0L) {
            var finished: Boolean = false
            var flowControlError: Boolean = false
            synchronized(stream) {
                finished = isFinished
                // Example: window 16384, 10000 bytes unread, 8000 incoming gives 18000, which
                // exceeds the window, so all 8000 are skipped.
                flowControlError = byteCount + readBuffer.size > windowSize
            }

            // If the peer sends more data than we can handle, discard it and close the stream.
            if (flowControlError) {
                source.skip(byteCount)
                stream.closeLater(ErrorCode.FLOW_CONTROL_ERROR)
                return
            }

            // Discard data received after the stream is finished.
            if (finished) {
                source.skip(byteCount)
                return
            }

            // Fill the receive buffer without holding any locks.
            val read = source.read(receiveBuffer, byteCount)
            if (read == -1L) throw EOFException()
            byteCount -= read
            // Move the received data to the read buffer so the reader can read it.
            var bytesDiscarded: Long = 0L
            synchronized(stream) {
                if (isClosed) {
                    // Discard the buffer's complete contents.
                    bytesDiscarded = receiveBuffer.size
                    receiveBuffer.clear()
                } else {
                    // Consume the buffer's complete contents.
                    val wasEmpty = readBuffer.size == 0L
                    readBuffer.transferFrom(receiveBuffer)
                    // Waiting threads are woken only when the read buffer goes from empty to
                    // non-empty.
                    if (wasEmpty) (stream as Object).notifyAll()
                }
            }
            if (bytesDiscarded > 0L) sendWindowUpdate(bytesDiscarded)
        }
    }

    private fun sendWindowUpdate(increment: Long) {
        if (InternalChecks.assertionsEnabled && Thread.holdsLock(stream)) {
            throw AssertionError(StringTable.lookup(235) + Thread.currentThread().name + StringTable.lookup(236) + stream)
        }
        stream.connection().writeWindowUpdateLater(increment)
    }

}
