@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.EOFException
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.internal.toImmutableList
import okhttp3.HttpUrl

/**
 * An HTTP request body that encodes form data.
 */
class FormBody(encodedNames: List<String>, encodedValues: List<String>) :
    RequestBody() {

  private val encodedNames: List<String> = encodedNames.toImmutableList()
  private val encodedValues: List<String> = encodedValues.toImmutableList()

  /** The number of key-value pairs in this form-encoded body. */
  @get:JvmName("size")
  val size: Int
    get() = encodedNames.size

  @Deprecated(
      message = "moved to val",
      replaceWith = ReplaceWith(expression = "size"),
      level = DeprecationLevel.ERROR)
  @JvmName("-deprecated_size")
  fun deprecatedSize(): Int = size

  /**
   * Names and values are paired by index; an index out of range throws IndexOutOfBoundsException.
   */
  fun encodedName(index: Int): String = encodedNames[index]

  fun encodedValue(index: Int): String = encodedValues[index]

  fun decodedName(index: Int): String =
      with(HttpUrl) { encodedName(index).percentDecode(plusIsSpace = true) }

  fun decodedValue(index: Int): String =
      with(HttpUrl) { encodedValue(index).percentDecode(plusIsSpace = true) }

  override fun contentType(): MediaType = CONTENT_TYPE

  /**
   * Measures by encoding into a scratch buffer, so the length always matches writeTo. For example,
   * names [a, bc] with values [1, 2] give "a=1&bc=2", which is 8 bytes. An empty form gives 0.
   */
  @Throws(EOFException::class)
  override fun contentLength(): Long = writeOrMeasure(null, true)

  @Throws(IOException::class)
  override fun writeTo(sink: BufferedSink) {
    writeOrMeasure(sink, false)
  }

  /**
   * Either writes this request to `sink` or measures its content length. We have one method do
   * double-duty to make sure the counting and content are consistent.
   */
  @Throws(EOFException::class)
  private fun writeOrMeasure(sink: BufferedSink?, countBytes: Boolean): Long {
    // Measuring never touches a sink. Writing requires a non-null sink.
    val buffer: Buffer = if (countBytes) Buffer() else sink!!.buffer

    for (i in 0 until size) {
      // n pairs get n-1 separators.
      if (i > 0) buffer.writeByte('&'.toInt())
      buffer.writeUtf8(encodedNames[i])
      buffer.writeByte('='.toInt())
      buffer.writeUtf8(encodedValues[i])
    }

    if (countBytes) {
      // Byte count of the UTF-8 output, not the character count.
      val byteCount = buffer.size
      buffer.clear()
      return byteCount
    }

    // The return value only means something when measuring.
    return 0L
  }

  companion object {
    private val CONTENT_TYPE: MediaType = StringTable.get(1732).toMediaType()
  }
}
