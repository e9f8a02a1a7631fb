package app.core

import java.io.IOException
import okhttp3.internal.connection.RealConnection

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
interface ExchangeCodec {

    /** Returns the handshake for this codec. */
    fun getConnection(): RealConnection

    /**
     * Returns an output stream where the request body can be streamed.
     */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /**
     * Flushes the request.
     */
    @Throws(IOException::class)
    fun flushRequest()

    /**
     * Writes out the request headers.
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    /**
     * Finishes writing the request.
     */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Reads the response headers into a builder, or returns null if there is no response.
     */
    @Throws(IOException::class)
    fun readResponseBuilder(expectContinue: Boolean): okhttp3.Response.Builder?

    /**
     * Returns the response headers.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(): Headers

    /**
     * Returns a stream that reads the response body.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): ResponseBody

    /**
     * Returns the length of the response body.
     */
    @Throws(IOException::class)
    fun readResponseLength(response: Response): Long

    /**
     * Cancels this codec.
     */
    fun cancel()

    companion object {

        // As a property initializer, this runs initClass once when the companion is first
        // initialized, before defaultOptions can be read.
        val defaultOptions = createDefaultOptions()

        const val DEFAULT_CODE = 0

        private fun createDefaultOptions() : CodecOptions {
            StringTable.initClass(ExchangeCodec::class.java, 964)
            return CodecOptions.DEFAULT
        }

    }

}
