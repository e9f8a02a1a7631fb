/*
 * Collects multipart parts and a media type, then builds a MultipartContent that uses a fixed
 * boundary. Every add method appends one part and returns the builder for chaining. build requires
 * at least one part and passes the parts on as an immutable list.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.core

import java.util.UUID
import okhttp3.internal.toImmutableList
import okhttp3.MultipartBody
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Headers
import okio.ByteString

/**
 * By default the boundary is a random UUID string, so each builder gets its own separator unless
 * one is given.
 */
class MultipartBuilder @JvmOverloads constructor(boundary: String = UUID.randomUUID().toString()) {
    private val boundaryBytes: ByteString = ByteString.encodeUtf8(boundary)
    /**
     * Stays MIXED until setMediaType replaces it.
     */
    private var mediaType: MediaType = MultipartContent.MIXED
    private val parts = mutableListOf<MultipartBody.Part>()

    fun addFormDataPart(
        name: String,
        filename: String?,
        body: RequestBody,
    ): MultipartBuilder = addPart(MultipartBody.Part.createFormData(name, filename, body))

    fun build(): MultipartContent {
        check(parts.isNotEmpty()) { StringTable.decode(7849) }
        return MultipartContent(boundaryBytes, mediaType, parts.toImmutableList())
    }

    fun setMediaType(mediaType: MediaType): MultipartBuilder {
        // Other top-level types throw IllegalArgumentException with the rejected type appended to
        // the message.
        require(mediaType.type == StringTable.decode(7851)) { StringTable.decode(7852) + mediaType }
        this.mediaType = mediaType
        return this
    }

    fun addPart(part: MultipartBody.Part): MultipartBuilder {
        parts += part
        return this
    }

    fun addPartBody(body: RequestBody): MultipartBuilder = addPart(MultipartBody.Part.create(body))

    fun addPartWithHeaders(
        headers: Headers?,
        body: RequestBody,
    ): MultipartBuilder = addPart(MultipartBody.Part.create(headers, body))

    /**
     * Adds a form-data part whose body is the value string, not a header.
     */
    fun addHeaderField(
        name: String,
        value: String,
    ): MultipartBuilder = addPart(MultipartBody.Part.createFormData(name, value))
}
