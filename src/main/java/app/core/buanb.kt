package app.core

import java.io.IOException

internal class CloseProxy(
    private val pool: CacheStore,
    private val entry: CacheRequest,
    delegate: Sink
) : DelegatingSink(delegate) {
    @Throws(IOException::class)
    override fun close() {
        synchronized(pool) {
            // Only the first close counts and commits; later calls return before touching the
            // delegate.
            if (entry.closed) {
                return
            }
            entry.closed = true
            pool.closeCount = pool.closeCount + 1
        }
        // Runs outside the lock, after the flag is set.
        super.close()
        entry.editor.commit()
    }
}
