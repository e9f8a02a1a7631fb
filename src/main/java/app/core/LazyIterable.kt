package app.core

/**
 * A [Sequence] whose iterator is produced by [producer].
 */
class LazyIterable<T>(private val producer: () -> Iterator<T>) : Sequence<T> {
  /**
   * Each iterator() call invokes producer again, so repeat iteration depends on producer returning
   * fresh iterators.
   */
  override fun iterator(): Iterator<T> = producer()
}
