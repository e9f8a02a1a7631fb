/*
 * Request body that frames a list of parts with a boundary and can either stream them to a sink or
 * measure the total byte length. Both contentLength and writeTo go through writeOrCountBytes. In
 * counting mode the framing bytes are written to a scratch Buffer and each part's declared length
 * is added instead of writing the part, so no body is read. A measured length is cached in
 * cachedLength; a -1 result leaves the cache empty, so it is recomputed on the next call.
 */
package app.core

import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part

class MultipartBody internal constructor(
  private val boundaryByteString: ByteString,
  @get:JvmName("type") val type: MediaType,
  @get:JvmName("parts") val parts: List<Part>,
) : RequestBody() {
  /**
   * Built once from the media type and the boundary joined by an encoded separator; reading
   * boundary here works because its getter only needs the constructor parameter.
   */
  private val fullContentType = "$type${EncodedStrings.decode(123)}$boundary".toMediaType()
  /**
   * -1 means not yet measured, or that the last measure found a part of unknown length.
   */
  private var cachedLength = -1L

  /** The number of parts in this multipart body. */
  @get:JvmName("size") val size: Int
    get() = parts.size

  /**
   * List indexing, so an index outside 0 until size throws.
   */
  fun part(index: Int): Part = parts[index]

  /**
   * These deprecated accessors return the same values as the properties they replace.
   */
  @JvmName("-deprecated_type") @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "type"),
      level = DeprecationLevel.WARNING)
  fun deprecated_type() = type

  @JvmName("-deprecated_parts") @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "parts"),
      level = DeprecationLevel.WARNING)
  fun deprecated_parts() = parts

  @JvmName("-deprecated_size") @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "size"),
      level = DeprecationLevel.WARNING)
  fun deprecated_size() = size

  @JvmName("-deprecated_boundary") @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "boundary"),
      level = DeprecationLevel.WARNING)
  fun deprecated_boundary() = boundary

  override fun contentType() = fullContentType

  @Throws(IOException::class)
  override fun contentLength(): Long {
    var result = cachedLength
    if (result != -1L) return result

    // The counting pass never calls any part's writeTo.
    result = writeOrCountBytes(null, true)
    cachedLength = result
    return result
  }

  @Throws(IOException::class)
  override fun writeTo(sink: BufferedSink) {
    writeOrCountBytes(sink, false)
  }

  /**
   * Either writes this request to `sink` or measures its content length.
   */
  @Throws(IOException::class)
  private fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
    // Shadowed so that counting mode can redirect every write into the scratch buffer.
    var sink = sink
    var byteCount = 0L

    val byteCountBuffer: Buffer?
    if (countBytes) {
      // Only framing lands here, so its final size is the total framing length.
      byteCountBuffer = Buffer()
      sink = byteCountBuffer
    } else {
      byteCountBuffer = null
    }

    // Each part is written as dash-dash, boundary, CRLF, its headers, optional type and length
    // lines, a blank CRLF, the body, then CRLF.
    for (i in 0 until parts.size) {
      val part = parts[i]
      val headers = part.headers
      val body = part.body

      sink!!.write(DASHDASH)
      sink.write(boundaryByteString)
      sink.write(CRLF)

      if (headers != null) {
        // Headers go out in stored order as name, colon-space, value, CRLF.
        for (j in 0 until headers.size) {
          sink.writeUtf8(headers.name(j))
              .write(COLONSPACE)
              .writeUtf8(headers.value(j))
              .write(CRLF)
        }
      }

      val contentType = body.contentType()
      if (contentType != null) {
        sink.writeUtf8(EncodedStrings.decode(124))
            .writeUtf8(contentType.toString())
            .write(CRLF)
      }

      val contentLength = body.contentLength()
      // A length of -1 means unknown: writing still streams the body without a length line, but
      // counting gives up.
      if (contentLength != -1L) {
        sink.writeUtf8(EncodedStrings.decode(125))
            .writeDecimalLong(contentLength)
            .write(CRLF)
      } else if (countBytes) {
        // We can't measure the body's size without the sizes of its components.
        byteCountBuffer!!.clear()
        return -1L
      }

      sink.write(CRLF)

      // For example, parts declaring 10 and 20 bytes with 150 framing bytes in the scratch buffer
      // give a total of 180.
      if (countBytes) {
        byteCount += contentLength
      } else {
        body.writeTo(sink)
      }

      sink.write(CRLF)
    }

    // The closing delimiter is dash-dash, boundary, dash-dash, CRLF.
    sink!!.write(DASHDASH)
    sink.write(boundaryByteString)
    sink.write(DASHDASH)
    sink.write(CRLF)

    // In write mode byteCount stays 0, and writeTo ignores it.
    if (countBytes) {
      byteCount += byteCountBuffer!!.size
      byteCountBuffer.clear()
    }

    return byteCount
  }

  /** The boundary string that separates the parts of this body. */
  @get:JvmName("boundary") val boundary: String
    get() = boundaryByteString.utf8()

  companion object {
    // These media types are parsed from encoded strings when the class is initialized; toMediaType
    // throws if a string is malformed.
    @JvmField
    val MIXED: MediaType = EncodedStrings.decode(115).toMediaType()

    @JvmField
    val SECOND_TYPE: MediaType = EncodedStrings.decode(116).toMediaType()

    @JvmField
    val THIRD_TYPE: MediaType = EncodedStrings.decode(117).toMediaType()

    @JvmField
    val FOURTH_TYPE: MediaType = EncodedStrings.decode(118).toMediaType()

    @JvmField
    val FIFTH_TYPE: MediaType = EncodedStrings.decode(119).toMediaType()

    // Framing byte constants shared by every part and by the closing delimiter.
    private val COLONSPACE = byteArrayOf(':'.toByte(), ' '.toByte())
    private val CRLF = byteArrayOf('\r'.toByte(), '\n'.toByte())
    private val DASHDASH = byteArrayOf('-'.toByte(), '-'.toByte())
  }
}
