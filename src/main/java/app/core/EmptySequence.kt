/*
 * A sequence with no elements, whose take and drop return this same empty object.
 */
package app.core

internal object EmptySequence : Sequence<Nothing?>, SequencePrimitive<Nothing?> {
    override fun iterator(): Iterator<Nothing?> = EmptyIterator.instance

    override fun take(n: Int) = EmptySequence
    override fun drop(n: Int) = EmptySequence
}
