/*
 * Shared Map.Entry helpers. The text form is key=value, equality compares both key and value, and
 * the hash is key hash xor value hash, with null hashing to 0.
 */
package app.core

object MapEntryHelper {
    fun entryToString(e: Map.Entry<*, *>): String = "${e.key}=${e.value}"

    fun entryEquals(e: Map.Entry<*, *>, other: Any?): Boolean =
        other is Map.Entry<*, *> && e.key == other.key && e.value == other.value

    fun entryHashCode(e: Map.Entry<*, *>): Int = e.key.hashCode() xor e.value.hashCode()
}
