package app.core

import java.io.EOFException
import okio.Buffer

/**
 * A sink that discards all bytes written to it.
 */
class BlackholeSink : Sink {

    override fun flush() {

    }

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Consumes byteCount bytes from source. EOFException is declared for a source that holds
        // fewer bytes.
        source.skip(byteCount)
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {

    }
}
