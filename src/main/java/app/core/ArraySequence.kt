/*
 * Supplies the array's iterator as the source and the given function as map for a
 * TransformingSource.
 */
package app.core

class ArraySequence<T>(private val items: Array<T>, private val transform: (T) -> T) : TransformingSource<T> {
    override fun sourceIterator(): Iterator<T> = items.iterator()
    override fun map(item: T): T = transform(item)
}
