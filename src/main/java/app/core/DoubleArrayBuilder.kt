package app.core

class DoubleArrayBuilder(size: Int) : SpreadBuffer<DoubleArray>(size) {
  private val buffer = DoubleArray(size)

  fun toDoubleArray(): DoubleArray {
    val array = DoubleArray(totalSize())
    return spreadInto(buffer, array)
  }

  fun append(value: Double) {
    // Appending past the size given at construction throws ArrayIndexOutOfBoundsException.
    buffer[count++] = value
  }

  override fun sizeOf(a: DoubleArray): Int = a.size
}
