/*
 * Stateless function object that steps a MatchResult to its next match, or null.
 */
package app.core

internal object MatchResultNext : (MatchResult) -> MatchResult? {
    override fun invoke(p1: MatchResult) = p1.next()
}
