@file:Suppress("DEPRECATION_ERROR")

package app.core

import java.util.UUID
import okhttp3.internal.toImmutableList

/**
 * A random UUID is the default boundary, so each builder gets its own separator unless one is
 * given.
 */
class MultipartBuilder @JvmOverloads constructor(boundary: String = UUID.randomUUID().toString()) {
    private val boundaryBytes: ByteSequence = ByteSequence.encodeUtf8(boundary)
    private var mediaType: ContentType = MultipartContent.MIXED
    private val parts = mutableListOf<MultipartPart>()

    fun addFormDataPart(
        name: String,
        filename: String?,
        body: RequestPayload,
    ): MultipartBuilder = addPart(MultipartPart.createFormData(name, filename, body))

    fun build(): MultipartContent {
        // Building with no parts throws IllegalStateException.
        check(parts.isNotEmpty()) { StringTable.decode(7849) }
        return MultipartContent(boundaryBytes, mediaType, parts.toImmutableList())
    }

    fun setMediaType(mediaType: ContentType): MultipartBuilder {
        // Any other primary type throws IllegalArgumentException, and the rejected type is added
        // to the message.
        require(mediaType.type == StringTable.decode(7851)) { StringTable.decode(7852) + mediaType }
        this.mediaType = mediaType
        return this
    }

    fun addPart(part: MultipartPart): MultipartBuilder {
        parts += part
        return this
    }

    fun addPartBody(body: RequestPayload): MultipartBuilder = addPart(MultipartPart.create(body))

    fun addPartWithHeaders(
        headers: HeaderSet?,
        body: RequestPayload,
    ): MultipartBuilder = addPart(MultipartPart.create(headers, body))

    fun addHeaderField(
        name: String,
        value: String,
    ): MultipartBuilder = addPart(MultipartPart.createFormData(name, value))
}
