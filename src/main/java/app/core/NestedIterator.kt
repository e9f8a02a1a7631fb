/*
 * Flattens owner.sequence: each outer item goes through owner.transformer, then
 * owner.iteratorSelector gives an inner iterator. Elements come out inner iterator by inner
 * iterator, and empty inner iterators are skipped.
 */
package app.core

internal class NestedIterator(private val owner: FlatSequence) : Iterator<Any?> {
        var currentIterator: Iterator<Any?>? = null
        val outerIterator = owner.sequence.iterator()

        private fun advance(): Boolean {
            // Check if current iterator is valid and has next
            if (currentIterator != null) {
                if (currentIterator!!.hasNext()) {
                    return true
                }
                // Dropping the exhausted iterator makes the loop below pull the next outer item.
                currentIterator = null
            }
            // Try to find the next non-empty iterator
            while (currentIterator == null) {
                if (!outerIterator.hasNext()) {
                    return false
                }
                val item = outerIterator.next()
                val nextIter = owner.iteratorSelector.invoke(owner.transformer.invoke(item))
                if (nextIter.hasNext()) {
                    currentIterator = nextIter
                    return true
                }
            }
            return true
        }

        override fun hasNext(): Boolean = advance()

        /**
         * Calling advance here lets next work without a prior hasNext, and it throws once every
         * iterator is exhausted.
         */
        override fun next(): Any? = if (advance()) currentIterator!!.next() else throw NoSuchElementException()
    }
