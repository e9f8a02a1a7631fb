/*
 * Lazily yields the source elements whose predicate result equals sendWhen, so true keeps matches
 * and false keeps non-matches. Each iterator looks ahead by one element, and hasNext and next
 * share that buffered element. For example, source 1..5 with an even predicate and sendWhen false
 * yields 1, 3, 5.
 */
package app.core

public class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()

    private inner class FilteringIterator : Iterator<T> {
        var hasCurrent = false
        var current: T? = null
        // Set when hasCurrent and current already reflect the lookahead, so repeated hasNext calls
        // don't consume more source.
        var prefetched = false

        @Suppress("UNCHECKED_CAST")
        override fun next(): T {
            if (!prefetched) {
                fillNext()
            }
            if (hasCurrent) {
                // Forces the following call to scan the source again.
                prefetched = false
                val result = current
                current = null
                return result as T
            }
            throw NoSuchElementException()
        }

        override fun hasNext(): Boolean {
            if (!prefetched) {
                fillNext()
            }
            return hasCurrent
        }

        var iterator = source.iterator()

        private fun fillNext() {
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (predicate(element) == sendWhen) {
                    hasCurrent = true
                    current = element
                    prefetched = true
                    return
                }
            }
            // Source exhausted; leaving prefetched set keeps later calls returning false without
            // touching the source.
            hasCurrent = false
            prefetched = true
        }
    }
}
