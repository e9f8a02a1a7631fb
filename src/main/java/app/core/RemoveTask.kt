/*
 * Runs once to report a stream reset to the owner's listener, then removes the stream key from
 * pendingStreams while holding the owner's lock.
 */
package app.core

import okhttp3.internal.concurrent.Task

class RemoveTask(
    name: String,
    traceDL: Boolean,
    private val owner: StreamConnection,
    private val key: Int,
    private val status: HttpStatus
) : Task(name, traceDL) {

    override fun runOnce(): Long {
        owner.resetListener.onStreamReset(key, status)
        synchronized(owner) {
            owner.pendingStreams.remove(key)
        }
        return -1L
    }
}
