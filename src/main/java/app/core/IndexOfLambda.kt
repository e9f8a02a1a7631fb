/*
 * Finds the first index at or after startIndex holding any of chars, optionally ignoring case, and
 * pairs it with the constant 1, or returns null.
 */
package app.core


internal class IndexOfLambda(
    private val chars: CharArray,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {
    override fun invoke(charSequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        findIndex(charSequence, startIndex)

    fun findIndex(charSequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = charSequence.indexOfAny(chars, startIndex, ignoreCase)
        // Example: chars ['b','c'], input "abc", start 0 gives (1, 1); input "xyz" gives null.
        return if (index < 0) null else Tuples.of(
            index,
            1
        )
    }
}
