package app.core

/**
 * The items of source whose key, by keySelector, has not been seen before.
 */
internal class KeyedIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val observed = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            if (observed.add(keySelector(next))) {
                setNext(next)
                return
            }
        }
        done()
    }
}
