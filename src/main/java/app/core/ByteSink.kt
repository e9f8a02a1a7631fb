/*
 * Writes into a shared StreamOwner at this sink's own position, which advances by each byte count
 * written. Flush and write fail once the sink is closed, and close releases the owner only when
 * the last open handle closes after the owner itself closed.
 */
package app.core

import okio.Buffer

class ByteSink(val buffer: StreamOwner, var position: Long) : DataSink {
    var closed = false

    override fun flush() {
        if (closed) {
            throw IllegalStateException(decodeString(8190).toString())
        }
        buffer.flushData()
    }

    override fun close() {
        if (closed) {
            return
        }

        closed = true

        // The decrement and check share the owner's lock, so two sinks closing together cannot
        // both see zero.
        synchronized(buffer) {
            buffer.openCount = buffer.openCount - 1

            if (buffer.openCount != 0 || !buffer.closed) {
                return
            }
        }
        buffer.release()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            throw IllegalStateException(decodeString(8192).toString())
        }
        buffer.writeUnchecked(position, source, byteCount)
        position += byteCount
    }

    override fun timeout() = IoTimeout.NONE
}
