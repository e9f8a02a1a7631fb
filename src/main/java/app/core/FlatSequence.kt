package app.core

/**
 * Each item of sequence, transformed, gives an inner iterator; NestedIterator walks them in turn.
 */
internal class FlatSequence(
    val sequence: Sequence<Any?>,
    val transformer: (Any?) -> Any?,
    val iteratorSelector: (Any?) -> Iterator<Any?>
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = NestedIterator(this)
}
