/*
 * Read-only key set backed by a map: size and contains defer to it, and iteration wraps its entry
 * iterator.
 */
package app.core

class MapKeyView<K> internal constructor(private val map: ReadOnlyMap<K, *>) : AbstractSet<K>() {
    override val size: Int get() = map.size
    override fun contains(element: K): Boolean = map.containsKey(element)
    override fun iterator(): Iterator<K> {
        val iterator = map.entries.iterator()
        return MapKeyIterator(iterator)
    }
}
