/*
 * Request body backed by a fixed ByteString. Its length is the byte count, its media type may be
 * null, and writeTo copies every byte into the sink.
 */
package app.core

import java.io.IOException
import okio.BufferedSink

internal class ByteStringRequestBody(
    private val contentType: MediaType?,
    private val content: ByteString
) : RequestBody() {
    override fun contentLength(): Long {
        return content.size.toLong()
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}
