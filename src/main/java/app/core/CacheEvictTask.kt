/*
 * Cancels a pushed HTTP/2 stream with ErrorCode.CANCEL when cache.pushListener.onRequest returns
 * true for its key and arguments, then drops it from pendingPushes; evict returns -1 on every
 * path.
 */
package app.core

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class CacheEvictTask(name: String, daemon: Boolean, private val cache: Http2Writer2, private val key: Int, private val arguments: List<Any>) : Task2(name, daemon) {
    override fun evict(): Long {
        if (cache.pushListener.onRequest(key, arguments)) {
            try {
                cache.writer.resetStream(key, ErrorCode.CANCEL)
                // Removal runs under the cache's lock because pendingPushes is shared; an
                // IOException from the reset skips it and is swallowed.
                synchronized(cache) { cache.pendingPushes.remove(key) }
            } catch (e: IOException) {
            }
        }
        return -1L
    }
}
