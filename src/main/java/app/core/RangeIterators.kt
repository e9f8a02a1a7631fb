package app.core

/**
 * Iterators over the items of a source whose index lies between two bounds.
 */
internal object RangeIterators {
    fun <T> create(source: Iterator<T>, startIndex: Int, endIndex: Int, startInclusive: Boolean, endInclusive: Boolean): Iterator<T> {
        val first = if (startInclusive) startIndex else startIndex + 1
        val last = if (endInclusive) endIndex else endIndex - 1
        return source.asSequence().withIndex()
            .dropWhile { it.index < first }
            .takeWhile { it.index <= last }
            .map { it.value }
            .iterator()
    }
}
