/*
 * Each iteration creates a new FirstMatchState, so the filter over source starts from scratch for
 * every iterator.
 */
package app.core

class ValueSequence internal constructor(val source: Sequence<*>, val value: Any?) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        val state = FirstMatchState()
        val filtered = source.filter(FirstMatchFilter(state, value))
        return filtered.iterator()
    }
}
