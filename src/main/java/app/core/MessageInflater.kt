/*
 * Inflates raw-deflate messages in place. Each call queues the compressed bytes plus a four-byte
 * trailer, then writes inflated output back into the caller's buffer.
 */
package app.core

import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer

class MessageInflater(private val noContextTakeover: Boolean) : Closeable {
    private val buffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(buffer, inflater)

    override fun close() {
        inflaterSource.close()
    }

    fun inflate(messageBuffer: Buffer) {
        // The previous call must have consumed all its queued input.
        require(buffer.size == 0L) { StringTable.get(2326) }

        if (noContextTakeover) {
            // Without context takeover, each message starts from fresh inflater state.
            inflater.reset()
        }

        buffer.writeAll(messageBuffer)
        buffer.writeInt(0x0000FFFF)

        // The loop stops once the inflater has consumed everything queued.
        val totalIn = (inflater.bytesRead + buffer.size)
        do {
            inflaterSource.read(messageBuffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < totalIn)
    }
}
