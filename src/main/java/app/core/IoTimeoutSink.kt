/*
 * Watches an HTTP/2 stream for timeouts. When the watchdog fires, the stream is closed with CANCEL
 * and its connection is asked to send a degraded ping. checkTimeout throws once exit() reports
 * true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.ErrorCode

class IoTimeoutSink(private val socket: Http2Stream) : TimeoutWatchdog() {

    @Throws(IOException::class)
    fun checkTimeout() {
        if (exit()) throw newTimeoutException(null)
    }

    override fun timedOut() {
        socket.closeLater(ErrorCode.CANCEL)
        socket.connection.sendDegradedPingLater()
    }

    override fun newTimeoutException(cause: IOException?): IOException {
        val socketTimeoutException = SocketTimeoutException(efjll.eyijj(9380))
        // Keeps the underlying I/O failure as the cause when one is given.
        if (cause != null) socketTimeoutException.initCause(cause)
        return socketTimeoutException
    }
}
