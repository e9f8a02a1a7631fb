/*
 * Closeable reading contract: read takes a target okio Buffer and a byte count and returns a Long.
 * Read and close may throw IOException.
 */
package app.core

import java.io.Closeable
import java.io.IOException
import okio.Buffer

interface Source : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source.  */
    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
