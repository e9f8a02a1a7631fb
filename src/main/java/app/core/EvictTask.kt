package app.core

import java.io.IOException

/** Task that asks the store about an entry, resets it when evicted and removes it once done. */
class EvictTask(
        internal val key: String,
        internal val readOnly: Boolean,
        internal val cache: Http2Writer2,
        internal val entryIndex: Int,
        internal val values: List<*>,
        internal val flag: Boolean) : Task2(key, readOnly) {

    override fun runEviction(): Long {
        val evict = cache.store.tryEvict(entryIndex, values, flag)
        try {
            if (evict) {
                // The writer is told only when tryEvict succeeded.
                cache.writer().write(entryIndex, StreamError.CODE_8)
            }
            // The entry is removed when evicted, or when flag is set even without eviction.
            if (evict || flag) {
                // Removal happens under the cache lock; an IOException from the write skips it.
                synchronized(cache) { cache.entries.remove(entryIndex) }
            }
        } catch (e: IOException) {
        }
        return -1L
    }
}
