package app.core

/**
 * The items and the predicate that FilteredIterator reads from its owner.
 */
internal interface FilterSource {
    fun items(): Sequence<Any?>

    fun predicate(): (Any?) -> Boolean
}
