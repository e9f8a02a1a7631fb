package app.core

/** Yields the elements of [second] that are not contained in [first]. */
internal class ConcatIterable<T : Any>(
    val first: Sequence<T>,
    val second: Sequence<T>,
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        // first is collected again on every iterator() call.
        val firstCollection = first.toHashSet()
        // When first collects to nothing, second is returned unchanged and no predicate is built.
        val secondPredicate = if (firstCollection.isEmpty()) second else second.filterNot(ContainsPredicate(firstCollection))

        return secondPredicate.iterator()
    }
}
