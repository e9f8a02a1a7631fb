/*
 * Guards a request body stream by counting bytes written and enforcing expectedLength, where -1
 * means the length is unknown. Writes, flushes and close go to the delegate sink. The first
 * IOException, or a successful close, is reported once to exchange.finishExchange.
 */
package app.core

import java.io.IOException
import java.net.ProtocolException
import okio.Buffer

class RequestBodySink(
    val exchange: Exchange,
    delegate: Sink,
    private val expectedLength: Long
) : ForwardingSink(delegate) {

    private var closed = false
    private var bytesWritten = 0L
    private var errored = false

    private fun <E : IOException?> bodyComplete(e: E): E {
        // errored makes finishExchange run at most once, even if close follows a failed write.
        if (errored) return e
        errored = true
        return exchange.finishExchange(bytesWritten, false, true, e)
    }

    override fun close() {
        if (closed) return
        closed = true
        if (expectedLength != -1L && bytesWritten != expectedLength) {
            throw ProtocolException(EncodedStrings.decode(15792))
        }
        try {
            super.close()
            bodyComplete(null)
        } catch (e: IOException) {
            throw bodyComplete(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            throw bodyComplete(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { EncodedStrings.decode(15796) }
        // The limit is checked before writing, so an over-long write sends nothing. For example,
        // with expectedLength 10 and 8 bytes written, a 3-byte write fails at 11.
        if (expectedLength != -1L && bytesWritten + byteCount > expectedLength) {
            throw ProtocolException(
                EncodedStrings.decode(15794) +
                        expectedLength +
                        EncodedStrings.decode(15795) +
                        (bytesWritten + byteCount)
            )
        }
        try {
            super.write(source, byteCount)
            bytesWritten += byteCount
        } catch (e: IOException) {
            throw bodyComplete(e)
        }
    }
}
