/*
 * Writes body data onto an HttpStreamCodec's sink as framed chunks, each one preceded by its byte
 * count. Closing writes a fixed pooled string, detaches this sink's timeout from the codec and
 * sets the codec state to 3. Close and flush do nothing once the sink is closed.
 */
package app.core

import java.io.IOException

class ChunkedBodySink(
    internal val codec: HttpStreamCodec
) : ByteSink {
    private val timeout: DelegatingTimeout = DelegatingTimeout(codec.sink.timeout())
    private var closed: Boolean
        = false

    override fun timeout(): IoTimeout {
        return timeout
    }

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        if (closed) {
            return
        }
        closed = true
        codec.sink.writeString(StringPool.get(12658))
        codec.detachTimeout(timeout)
        codec.state = 3
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) {
            return
        }
        codec.sink.flush()
    }

    @Throws(IOException::class)
    override fun write(source: SegmentBuffer, byteCount: Long) {
        // Writing after close throws IllegalStateException; a zero byteCount writes nothing, not
        // even a count.
        check(!closed) { StringPool.get(12661) }
        if (byteCount == 0L) return

        // The byte count goes first, the data is framed by the delimiter on both sides.
        codec.sink.writeByteCount(byteCount)
        val delimiter = StringPool.get(12660)
        codec.sink.writeString(delimiter)
        codec.sink.write(source, byteCount)
        codec.sink.writeString(delimiter)
    }
}
