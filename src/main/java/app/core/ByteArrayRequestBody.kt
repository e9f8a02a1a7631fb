/*
 * Request body that writes length bytes of the array, starting at offset, straight to the sink
 * under the given media type.
 */
package app.core

import okio.BufferedSink

internal class ByteArrayRequestBody(
    private val mediaType: MediaType?,
    private val length: Int,
    private val bytes: ByteArray,
    private val offset: Int
) : RequestBody() {
    override fun contentLength(): Long = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, offset, length)
    }

    override fun contentType(): MediaType? = mediaType
}
