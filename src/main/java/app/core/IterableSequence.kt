/*
 * Wraps an Iterable as a Sequence that hands back the Iterable's own iterator.
 */
package app.core

internal class IterableSequence<out T>(private val list: Iterable<T>) : Sequence<T> {

    override fun iterator(): Iterator<T> = list.iterator()

}
