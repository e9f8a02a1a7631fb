package app.core

import java.io.Closeable

/**
 * A response body as TokenRecord and TimedRecord give it: its media type, its length in bytes
 * (-1 when unknown) and the source its bytes are read from; closing the body closes that source.
 */
abstract class RowBodyInterface : Closeable {
    abstract val sourceUri: MediaType?

    abstract val timeoutMillis: Long

    abstract val handler: BufferedSource

    override fun close() = handler.close()
}
