/*
 * A base for read-only maps in which subclasses supply only the entry set. Size, lookups,
 * equality, hash and the string form are all derived from that set. Key lookups scan the entries
 * linearly, so get and containsKey take O(n). The keys and values views are created on first
 * access and reused after that.
 */
package app.core

public abstract class ReadOnlyMap<K, V> protected constructor() : Map<K, V> {

    public companion object {

    }

    override val size: Int
        get() = entries.size

    override val keys: Set<K>
        get() {
            if (_keys == null) _keys = KeysView(this)
            return _keys!!
        }

    override val values: Collection<V>
        get() {
            if (_values == null) _values = ValuesView(this)
            return _values!!
        }

    @Volatile
    private var _values: Collection<V>? = null

    @Volatile
    private var _keys: Set<K>? = null

    override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun containsValue(value: V): Boolean {
        return entries.any { it.value == value }
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun containsKey(key: K): Boolean {
        return getEntry(key) != null
    }

    /**
     * Matches when the value equals ours and, if that value is null, the key is really present,
     * which tells a missing key apart from a key mapped to null.
     */
    fun containsEntry(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        val (key, value) = entry
        val ourValue = get(key as K)
        if (value != ourValue) return false
        return ourValue != null || containsKey(key)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false

        if (size != other.size) return false

        return other.entries.all(::containsEntry)
    }

    override operator fun get(key: K): V? {
        return getEntry(key)?.value
    }

    abstract override val entries: Set<Map.Entry<K, V>>

    override fun toString(): String {
        return entries.joinToString(", ", "{", "}") { entryToString(it) }
    }

    private fun entryToString(entry: Map.Entry<K, V>): String =
        "${entry.key.toStringOrSelf()}=${entry.value.toStringOrSelf()}"

    /**
     * Prints (this Map) instead of recursing when the map holds itself as a key or value.
     */
    private fun Any?.toStringOrSelf() = if (this === this@ReadOnlyMap) "(this Map)" else toString()

    private fun getEntry(key: K): Map.Entry<K, V>? {
        for (entry in entries) {
            if (entry.key == key) return entry
        }

        return null
    }

}
