/*
 * Computes a grown array capacity: one and a half times the old one, raised to the requested
 * minimum, and capped near Int.MAX_VALUE.
 */
package app.core

internal object ArrayGrowth {
  private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 8

  fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
    val preferredCapacity = oldCapacity + (oldCapacity shr 1)
    // For old 10 and min 12, the preferred 15 wins. For old 10 and min 20, min 20 wins.
    val capacity = if (preferredCapacity - minCapacity < 0) minCapacity else preferredCapacity
    if (capacity - MAX_ARRAY_SIZE > 0) {
      return if (minCapacity > MAX_ARRAY_SIZE) Int.MAX_VALUE else MAX_ARRAY_SIZE
    }
    return capacity
  }
}
