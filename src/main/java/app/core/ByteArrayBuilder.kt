/*
 * Collects bytes one by one in a fixed buffer; toByteArray sizes the result with totalSize and
 * fills it through spreadInto.
 */
package app.core

class ByteArrayBuilder(capacity: Int) : SpreadBuffer<ByteArray>(capacity) {
  private val buffer = ByteArray(capacity)

  override fun sizeOf(a: ByteArray): Int = a.size

  fun toByteArray(): ByteArray {
    val array = ByteArray(totalSize())
    return spreadInto(buffer, array)
  }

  fun append(value: Byte) {
    // Appending past the capacity throws ArrayIndexOutOfBoundsException.
    buffer[count++] = value
  }
}
