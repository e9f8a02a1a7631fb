package app.core

/**
 * Iterators over arrays; hands on to the standard library's array iterator.
 */
internal object ArrayIterators {
    fun <T> iteratorOf(array: Array<out T>): Iterator<T> = array.iterator()
}
