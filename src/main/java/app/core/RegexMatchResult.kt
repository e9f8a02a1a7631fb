/*
 * Adapts a java.util.regex Matcher and its input to Kotlin's MatchResult. The range and value are
 * read from the matcher on each access. Group values are built once and cached. next() searches
 * again with a new matcher for the same pattern over the same input.
 */
package app.core

import java.util.regex.Matcher

internal class RegexMatchResult(
    private val matcher: Matcher,
    private val input: CharSequence
) : MatchResult {

    private fun matchResult(): java.util.regex.MatchResult = matcher

    companion object {
        internal fun matchResultOf(result: RegexMatchResult): java.util.regex.MatchResult = result.matchResult()
    }

    /**
     * Created eagerly when the object is built, unlike groupValues.
     */
    override val groups: MatchGroupCollection = MatchGroupList(this)

    override val range: IntRange
        get() = matchResult().toRange()

    override val value: String
        get() = matchResult().group()

    private var cachedGroupValues: List<String>? = null
    override val groupValues: List<String>
        get() {
            if (cachedGroupValues == null) {
                cachedGroupValues = GroupValueList(this)
            }
            return cachedGroupValues!!
        }

    override fun next(): MatchResult? {
        // An empty match advances by one so the search cannot find it again. Example: start and
        // end both 3 gives 4, while a match ending at 5 gives 5.
        val next = matchResult().end() + if (matchResult().end() == matchResult().start()) 1 else 0
        // next may equal input.length, so an empty match at the very end is still searched for.
        return if (next <= input.length) matcher.pattern().matcher(input).findNext(next, input) else null
    }
}
