/*
 * Lets a map back delegated properties: each property reads or writes the entry keyed by its own
 * name.
 */
package app.core

import kotlin.jvm.JvmName
import kotlin.reflect.KProperty

inline operator fun <V> MutableMap<in String, in V>.setValue(thisRef: Any?, property: KProperty<*>, value: V) {
  put(property.name, value)
}

/**
 * A missing key throws NoSuchElementException from the standard Map.getValue lookup.
 */
@JvmName("getVar")
inline operator fun <V, V1 : V> MutableMap<in String, out V>.getValue(thisRef: Any?, property: KProperty<*>): V1 {
  @Suppress("UNCHECKED_CAST")
  return getValue(property.name) as V1
}

inline operator fun <V, V1 : V> Map<in String, V>.getValue(thisRef: Any?, property: KProperty<*>): V1 {
  @Suppress("UNCHECKED_CAST")
  return getValue(property.name) as V1
}
