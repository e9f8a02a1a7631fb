package app.core

import java.io.IOException
import kotlin.math.min
import okio.Buffer

/**
 * A [Sink] that writes buffered data to the stream's connection as data frames and sends the
 * trailers, if any, when it is closed.
 */
class FramingSink(
        private val stream: Http2Stream,
        var finished: Boolean = false
) : Sink {
    /** Buffers outbound data until it is transmitted to the peer.  */
    private val buffer = Buffer()

    var closed: Boolean = false
    var trailers: Headers? = null

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Callers must not hold the stream's lock here. The check runs only when assertions are
        // enabled.
        if (Assertions.assertionsEnabled && Thread.holdsLock(stream)) {
            throw AssertionError(StringPool.get(809) + Thread.currentThread().name + StringPool.get(810) + stream)
        }

        buffer.write(source, byteCount)

        // Emit while at least a full frame's worth of data is buffered.
        while (buffer.size() >= EMIT_BUFFER_SIZE) {
            emitBufferedBytes(false)
        }
    }

    /**
     * Emits a single data frame to the connection, limited by the stream's write window; waits
     * while the window is exhausted.
     */
    @Throws(IOException::class)
    private fun emitBufferedBytes(finished: Boolean) {
        var toWrite: Long
        var outFinished: Boolean
        synchronized(stream) {
            // The local peer is done writing when `finished` is true and the sink buffer has
            // emitted all of its bytes.
            stream.ishbj().jquwz()
            try {
                // Timeout is entered only around this wait and always exited in finally, even if
                // the wait throws.
                while (stream.xxrjx() >= stream.shipe() && !this.finished && !closed &&
                        stream.aahyb() == null) {
                    stream.waqum()
                }
            } finally {
                stream.ishbj().hksfv()
            }

            stream.noaxj()

            // Sends the smaller of the remaining window and the buffered bytes. With shipe()
            // 65535, xxrjx() 60000 and 10000 buffered, 5535 are sent.
            toWrite = min(stream.shipe() - stream.xxrjx(), buffer.size())
            stream.tvklp(stream.xxrjx() + toWrite)
            // End of stream is flagged only when this frame drains the whole buffer.
            outFinished = finished && toWrite == buffer.size()
        }

        // The frame is written outside synchronized(stream), so the lock is not held during the
        // connection write.
        stream.ishbj().jquwz()
        try {
            stream.vhsuh().qxrac(stream.wawcd(), outFinished, buffer, toWrite)
        } finally {
            stream.ishbj().hksfv()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        if (Assertions.assertionsEnabled && Thread.holdsLock(stream)) {
            throw AssertionError(StringPool.get(806) + Thread.currentThread().name + StringPool.get(807) + stream)
        }

        synchronized(stream) {
            stream.noaxj()
        }

        // One emit may send only part of the buffer, so this loops until the buffer is empty.
        while (buffer.size() > 0) {
            emitBufferedBytes(false)
            stream.vhsuh().rrntd()
        }
    }

    override fun timeout(): Timeout {
        return stream.ishbj()
    }

    @Throws(IOException::class)
    override fun close() {
        if (Assertions.assertionsEnabled && Thread.holdsLock(stream)) {
            throw AssertionError(StringPool.get(804) + Thread.currentThread().name + StringPool.get(805) + stream)
        }

        val outFinished: Boolean
        synchronized(stream) {
            // A second close returns here and sends nothing.
            if (closed) return
            outFinished = stream.aahyb() == null
        }

        // When bkckc() is already finished, no frames are sent. Only closed is set and the
        // connection flushed.
        if (!stream.bkckc().finished) {
            val hasData = buffer.size() > 0
            val hasTrailers = trailers != null

            // The trailers frame carries the end-of-stream flag, so the data frames before it go
            // out unfinished.
            if (hasTrailers) {
                while (buffer.size() > 0) {
                    emitBufferedBytes(false)
                }
                stream.vhsuh().acglo(stream.wawcd(),
                        outFinished, Assertions.toHeaderList(trailers!!))
            } else if (hasData) {
                while (buffer.size() > 0) {
                    emitBufferedBytes(true)
                }
            } else if (outFinished) {
                stream.vhsuh().qxrac(stream.wawcd(), true, null, 0)
            }
        }

        synchronized(stream) {
            closed = true
        }
        stream.vhsuh().rrntd()
        stream.itoxs()
    }

    companion object {

        /** Buffered byte count at which [write] emits data frames. */
        private val EMIT_BUFFER_SIZE: Long = 16384
    }
}
