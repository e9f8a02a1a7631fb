@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin

object MapExtensions {
    /**
     * Both helpers cast away the out-projection so getOrDefault and remove(key, value) accept keys
     * of type K.
     */
    @SinceKotlin("1.2")
    @kotlin.internal.InlineOnly
    private inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V =
        (this as Map<K, V>).getOrDefault(key, defaultValue)

    /** Removes the given [key] and its corresponding value from this map only if it is mapped to the given [value]. */
    @SinceKotlin("1.2")
    @kotlin.internal.InlineOnly
    private inline fun <K, V> MutableMap<out K, V>.removeEntry(key: K, value: V): Boolean =
        (this as MutableMap<K, V>).remove(key, value)
}
