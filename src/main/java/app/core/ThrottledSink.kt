package app.core

import java.io.IOException
import java.io.InterruptedIOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Writes each call in pieces of the size RateLimiter.acquire grants, waiting between them; the
 * sink counterpart of TimeoutSource2.
 */
class ThrottledSink internal constructor(private val limiter: RateLimiter, sink: Sink) : ForwardingSink(sink) {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        try {
            var remaining = byteCount
            while (remaining > 0L) {
                val toWrite = limiter.acquire(remaining)
                super.write(source, toWrite)
                remaining -= toWrite
            }
        } catch (e: InterruptedException) {
            // Restore the interrupt flag so callers up the stack still see the interruption.
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }
}
