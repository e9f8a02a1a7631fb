/*
 * Lazily yields the index ranges of sequence.input that lie between successive matches, as a split
 * does. hasNext and next share nextState, where -1 means not yet computed, 1 means nextItem is
 * ready and 0 means exhausted. calculateNext advances the indices, and the last range is always
 * the tail after the final match.
 */
package app.core

class MatchSequenceIterator internal constructor(private val sequence: MatchSequence) : Iterator<IntRange> {
    var nextState: Int = -1
    var nextItem: IntRange? = null
    var counter: Int = 0
    var nextSearchIndex: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    var nextStartIndex = nextSearchIndex

    private fun calculateNext() {
        if (nextStartIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // When counter reaches the limit, the rest of the input becomes the last range. For
        // example, limit 2 yields the text before the first match, then everything after it.
        if (sequence.limit > 0 && ++counter >= sequence.limit || nextStartIndex > sequence.input.length) {
            nextItem = IntRange(nextSearchIndex, sequence.input.lastIndex)
            nextStartIndex = -1
        } else {
            val match = sequence.getNextMatch(sequence.input, nextStartIndex)
            if (match == null) {
                nextItem = IntRange(nextSearchIndex, sequence.input.lastIndex)
                nextStartIndex = -1
            } else {
                val (index, length) = match
                nextItem = nextSearchIndex until index
                nextSearchIndex = index + length
                // An empty match would repeat the same search start forever, so searching resumes
                // one character later while the next range still begins at the match end.
                nextStartIndex = nextSearchIndex + if (length == 0) 1 else 0
            }
        }

        nextState = 1
    }


    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem as IntRange
        // Clean next to avoid keeping reference on yielded instance
        nextItem = null
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }
}
