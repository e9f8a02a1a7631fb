/*
 * Declares the operations that write HTTP/2 frames, both for single streams and for the connection
 * as a whole, from headers and data through flow control and pings to shutdown.
 */
package app.core

import java.io.IOException

interface Http2Writer {
    fun headers(inFinished: Boolean, streamId: Int, associatedStreamId: Int, headerBlock: List<Header>)

    fun goAwayWithData(lastGoodStreamId: Int, errorCode: HttpStatus, debugData: ByteString)

    fun settings(ack: Boolean, settings: Settings)

    fun alternateEndpoint(streamId: Int, origin: String, protocol: ByteString, host: String, port: Int, maxAge: Long)

    /**
     * Along with data, this is one of only two methods here that declare IOException, so Java
     * callers must handle it for these alone.
     */
    @Throws(IOException::class)
    fun pushPromise(streamId: Int, promisedStreamId: Int, requestHeaders: List<Header>)

    fun ping(streamId: Int, payload1: Int, payload2: Int, ack: Boolean)

    fun windowUpdate(id: Int, windowSizeIncrement: Long)

    fun pingAck(ack: Boolean, payload1: Int, payload2: Int)

    fun goAway()

    @Throws(IOException::class)
    fun data(outFinished: Boolean, streamId: Int, protocol: BufferedSource, byteCount: Int)

    fun rstStreamCode(id: Int, errorCode: HttpStatus)
}
