/*
 * Throttles reads from a wrapped source through a RateLimiter and turns an interrupted wait into
 * an I/O error.
 */
package app.core

import java.io.IOException
import java.io.InterruptedIOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Bounds every read by the size RateLimiter.acquire returns for the requested byteCount.
 */
class TimeoutSource2 internal constructor(private val timeout: RateLimiter, source: Source) : ForwardingSource(source) {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            // acquire may block, and its returned count replaces the caller's, so a read can
            // return fewer bytes than requested.
            super.read(sink, timeout.acquire(byteCount))
        } catch (e: InterruptedException) {
            // Restoring the interrupt flag lets code further up still see the interruption after
            // it is rethrown as an IOException.
            Thread.currentThread().interrupt()
            throw InterruptedIOException(StringTable.get(5765))
        }
    }
}
