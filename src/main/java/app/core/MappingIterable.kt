/*
 * Supplies a sequence's iterator as the source for TransformingIterable and maps items through the
 * given transform.
 */
package app.core

internal class MappingIterable<C, R>(
    private val sequence: Sequence<C>,
    private val transform: (C) -> R
) : TransformingIterable<R> {
    override fun transformItem(what: C): R = transform(what)

    override fun sourceIterator(): Iterator<C> = sequence.iterator()
}
