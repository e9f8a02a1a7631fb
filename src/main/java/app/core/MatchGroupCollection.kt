/*
 * Exposes the groups of a regex match as a read-only indexed collection, where index 0 is the
 * whole match and groups that did not match read as null. Every access reads through the wrapped
 * match result, so nothing is cached, and name lookups go to a separate helper.
 */
package app.core

internal class MatchGroupCollection(
    private val matcher: MatchResult,
) : AbstractCollection<MatchGroup?>(), MatchNamedGroupCollection {
    // Group 0 is the whole match.
    override val size: Int
        get() = matcher.matchResult().groupCount() + 1

    public fun containsGroup(element: MatchGroup?): Boolean = super.contains(element)

    public override fun contains(element: MatchGroup?): Boolean = containsGroup(element)

    /**
     * Never empty, because group 0 is always present.
     */
    public override fun isEmpty(): Boolean = false

    /**
     * Walks indices 0 until size through get, so unmatched groups show up as null entries.
     */
    public override fun iterator(): Iterator<MatchGroup?> =
        indices.asSequence()
            .map { get(it) }
            .iterator()

    public override fun get(index: Int): MatchGroup? {
        val range = matcher.matchResult().range(index)
        // A negative range start marks a group that took no part in the match, such as a skipped
        // optional group.
        return if (range.start >= 0) MatchGroup(matcher.matchResult().group(index), range) else null
    }

    override fun get(name: String): MatchGroup? =
        NamedGroupLookup.getByKey(matcher.matchResult(), name)
}
