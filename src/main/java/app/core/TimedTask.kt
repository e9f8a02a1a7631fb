/*
 * Sends a ping on each run and fails the connection when an earlier ping is still unanswered.
 */
package app.core

internal class TimedTask(
    name: String,
    val writer: Http2Writer2,
    val pingInterval: Long,
) : Task2(name) {
    override fun `runOnce`(): Long {
        val lock = writer

        val elapsedPings = synchronized(lock) {
            val failed: Boolean

            // The counters are checked and advanced under the writer's lock. For example, with 3
            // sent and 3 received, sent becomes 4 and a ping goes out; if received is still 3 on
            // the next run, the connection fails and the run returns -1.
            if (Http2Writer2.pongsReceived(writer) < Http2Writer2.pingsSent(writer)) {
                failed = true
            } else {
                val pingsSent = Http2Writer2.pingsSent(writer)
                val nextCount = 1L + pingsSent
                Http2Writer2.setPingsSent(writer, nextCount)
                failed = false
            }

            failed
        }

        val interval: Long
        if (elapsedPings) {
            Http2Writer2.failConnection(writer, null)
            interval = -1L
        } else {
            writer.writePing(false, 1, 0)
            interval = pingInterval
        }

        return interval
    }
}
