/*
 * Lazily yields only the source elements whose keySelector result has not been seen before,
 * skipping later duplicates; the seen keys stay in a HashSet for the iterator's lifetime.
 */
package app.core

import java.util.HashSet

class DistinctIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val observedKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            if (observedKeys.add(key)) {
                setNext(next)
                return
            }
        }

        done()
    }
}
