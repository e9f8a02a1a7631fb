/*
 * Daemon thread, so it doesn't keep the JVM alive. It repeatedly takes the next node from Timeout2
 * under the class lock and calls timedOut on it outside the lock.
 */
package app.core

class QueueWorkerThread : Thread(StringTable.get(8745)) {
    init {
        isDaemon = true
    }

    override fun run() {
        while (true) {
            try {
                var node: Timeout2? = null
                synchronized(Timeout2::class.java) {
                    node = Timeout2.take()
                    // Getting the head node back ends the thread, and head is cleared first while
                    // still under the lock.
                    if (node === Timeout2.head) {
                        Timeout2.head = null
                        return
                    }
                }
                node?.let {
                    it.timedOut()
                }
            } catch (ignored: InterruptedException) {
            }
        }
    }
}
