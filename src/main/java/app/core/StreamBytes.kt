package app.core

import java.io.InputStream

/**
 * Reads a stream to its end and closes it.
 */
object StreamBytes {
    fun readAll(stream: InputStream): ByteArray = stream.use { it.readBytes() }
}
