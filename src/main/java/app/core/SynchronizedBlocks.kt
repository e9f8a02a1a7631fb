/*
 * Runs a block while holding the lock object's monitor and returns its result.
 */
package app.core

object SynchronizedBlocks {
    inline fun <R> runSynchronized(lock: Any, block: () -> R): R =
        synchronized(lock) { block() }
}
