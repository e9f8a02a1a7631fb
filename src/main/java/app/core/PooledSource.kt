/*
 * Pool entry that owns a Backend and a sink obtained from it, and exposes that sink through a
 * SourceWrapper tied to the pool.
 */
package app.core

import java.io.IOException

class PooledSource(private val pool: Pool, private val delegate: Backend) : PoolEntry {
    private val sink: Sink = delegate.newSink(1)
    private var closed = false
    private val sourceWrapper: Sink = SourceWrapper(pool, this, sink)

    fun getDelegate(): Backend {
        return delegate
    }

    fun isClosed(): Boolean {
        return closed
    }

    fun setClosed(p0: Boolean) {
        closed = p0
    }

    /**
     * Closing is idempotent: the closed flag is checked and set under the pool lock, so only the
     * first close counts in openCount and releases resources.
     */
    override fun close() {
        synchronized(pool) {
            if (isClosed()) return
            setClosed(true)

            val pool = pool
            pool.openCount += 1
        }

        // Sink and delegate are closed outside the pool lock, and I/O failures are ignored.
        Assertions.closeQuietly(sink)
        try {
            delegate.close()
        } catch (e: IOException) {
            // suppressed
        }
    }

    override fun source(): Sink {
        return sourceWrapper
    }
}
