/*
 * Wraps a mutable map and forwards every operation to it, except getValue, which falls back to a
 * computed default for missing keys. keys, entries and values are the backing map's live views, so
 * edits through them change the backing map. equals, hashCode and toString also delegate, so this
 * compares like its backing contents. The default is computed on each lookup and never stored.
 */
package app.core

class DefaultingMap<K, V>(
    private val backingMap: MutableMap<K, V>,
    private val defaultValue: (K) -> V
) : MapDelegateView<K, V> {
    override fun clear() { delegate().clear() }
    override fun containsKey(key: K): Boolean { return delegate().containsKey(key) }
    override fun containsValue(value: V): Boolean { return delegate().containsValue(value) }
    fun keyView(): MutableSet<K> { return delegate().keys }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entryView()
    override fun equals(other: Any?): Boolean { return delegate().equals(other) }
    /**
     * Plain get does not use the default; a missing key gives null.
     */
    override fun get(key: K): V? { return delegate().get(key) }
    fun entryView(): MutableSet<MutableMap.MutableEntry<K, V>> { return delegate().entries }
    override fun hashCode(): Int { return delegate().hashCode() }
    override fun isEmpty(): Boolean { return delegate().isEmpty() }
    override val keys: MutableSet<K>
        get() = keyView()
    fun count(): Int { return delegate().size }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(key: K): V {
        val map = delegate()
        val o1 = map.get(key)
        // A null from get can mean a missing key or a stored null, and containsKey tells them
        // apart. With backing {a=null}, getValue(a) returns null, while getValue(b) returns
        // defaultValue(b) and leaves the map unchanged.
        return if (o1 == null && !map.containsKey(key)) defaultValue.invoke(key) else o1 as V
    }
    override fun put(key: K, value: V): V? { return delegate().put(key, value) }
    override fun putAll(from: Map<out K, V>) { delegate().putAll(from) }
    override fun remove(key: K): V? { return delegate().remove(key) }
    override val size: Int
        get() = count()
    override fun toString(): String { return delegate().toString() }
    fun valueView(): MutableCollection<V> { return delegate().values }
    override val values: MutableCollection<V>
        get() = valueView()
    override fun delegate(): MutableMap<K, V> {
        return backingMap
    }
}
