/*
 * A sequence of match ranges; each iterator() call builds a new MatchIterator, so the sequence can
 * be iterated repeatedly.
 */
package app.core

class MatchSequence(
    internal val input: CharSequence,
    internal val startIndex: Int,
    internal val limit: Int,
    internal val getNextMatch: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
