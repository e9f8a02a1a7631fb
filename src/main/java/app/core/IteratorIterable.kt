/*
 * Each iterator() call returns the same wrapped iterator, so iteration works only once.
 */
package app.core

class IteratorIterable internal constructor(private val iterator: Iterator<Any?>) : Iterable<Any?> {
    override operator fun iterator(): Iterator<Any?> = iterator
}
