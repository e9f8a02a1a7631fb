/*
 * Entry view onto one index of an ArrayBackedMap: the key and value are read from the map's arrays
 * on every access, and setValue writes into the map itself.
 */
package app.core

internal class MapEntry2<K, V>(private val map: ArrayBackedMap<K, V>, index: Int) : MutableMap.MutableEntry<K, V> {

    private val index: Int = index

    override val key: K
        get() = map.keysArray[index]

    override val value: V
        get() = map.valuesArray!![index]

    override fun setValue(newValue: V): V {
        map.checkIsMutable()
        val values = map.allocateValuesArray()
        val valueToReturn = values[this.index]
        values[this.index] = newValue
        return valueToReturn
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Map.Entry<*, *>) return false
        if (other.key != key || other.value != value) return false
        return true
    }

    /**
     * Key hash xor value hash, as the Map.Entry contract requires; a null key or value hashes to
     * 0.
     */
    override fun hashCode(): Int {
        return key.hashCode() xor value.hashCode()
    }

    override fun toString(): String {
        return "$key=$value"
    }
}
