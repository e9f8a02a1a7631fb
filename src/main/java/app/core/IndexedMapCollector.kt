/*
 * Yields, for each element of source, every item of mapper applied to transform(index, element),
 * checking index for Int overflow before it is used.
 */
package app.core

import kotlin.sequences.SequenceScope

internal suspend fun <R, T> SequenceScope<R>.yieldMapped(
    source: Sequence<T>,
    transform: (index: Int, T) -> Any?,
    mapper: (Any?) -> Iterator<R>
) {
    var index = 0
    for (element in source) {
        val next = index + 1
        if (index < 0) IndexChecks.onIndexOverflow()
        val transformed = transform(index, element)
        yieldAll(mapper(transformed))
        index = next
    }
}
