/*
 * Runs the writer's stream listener once on the output stream. On an IOException it logs the
 * failure with the connection name, closes the stream with that error and ignores any IOException
 * from closing. It returns -1 in both cases.
 */
package app.core

import java.io.IOException
import okhttp3.internal.platform.Platform

internal class WriteTask(name: String, cancelable: Boolean, val sink: Http2Writer2, val output: Http2Stream) : Task2(name, cancelable) {
    override fun runOnce(): Long {
        return try {
            sink.streamListener().onStream(output)
            -1L
        } catch (e: IOException) {
            Platform.get().log(decodeString(9414) + sink.connectionName(), 4, e)
            try {
                output.close(HttpStatus.CODE_1, e)
            } catch (e2: IOException) {
            }
            -1L
        }
    }
}
