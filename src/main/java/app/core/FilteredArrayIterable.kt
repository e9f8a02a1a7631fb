package app.core

/**
 * [Sequence] of the elements of [transform] that are not contained in [elements]
 */
class FilteredArrayIterable internal constructor(
    private val elements: Array<Any?>,
    private val transform: Sequence<Any?>
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // The list is a view of the array; membership uses equals and scans linearly.
        val collection = elements.asList()
        return transform.filterNot { it in collection }.iterator()
    }
}
