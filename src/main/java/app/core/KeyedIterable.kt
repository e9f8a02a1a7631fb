/*
 * Sequence whose every iterator() call wraps a fresh source iterator in a KeyedIterator.
 */
package app.core

class KeyedIterable<T, K>(
    private val source: Sequence<T>,
    private val keySelector: (T) -> K
) : Sequence<T> {
    override fun iterator(): Iterator<T> =
        KeyedIterator(source.iterator(), keySelector)
}
