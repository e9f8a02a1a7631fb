/*
 * Combines Map, MapLike and MarkerContract, and requires asMap to return a Map.
 */
package app.core

interface MapDelegateView<K, V> : Map<K, V>, MapLike<K, V>, MarkerContract {
    override fun asMap(): Map<K, V>
}
