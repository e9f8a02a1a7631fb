/*
 * Function object that returns the iterator produced by the given ValueSequence.
 */
package app.core

internal object IteratorFunction : Function1<ValueSequence, Iterator<Any?>> {
    override fun invoke(p1: ValueSequence): Iterator<Any?> = p1.iterator()
}
