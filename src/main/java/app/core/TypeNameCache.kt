/*
 * Caches Java class names per ReflectClass in a concurrent map. getTypeName reads the cache and,
 * on a miss, computeName looks the name up and stores it.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

private val nameCache: MutableMap<ReflectClass<*>, String> = ConcurrentHashMap()

fun computeName(reflectClass: ReflectClass<*>): String {
  val computed = ClassReference.javaClassOf(reflectClass).name
  nameCache[reflectClass] = computed
  return computed
}

fun getTypeName(reflectClass: ReflectClass<*>): String =
  nameCache[reflectClass] ?: computeName(reflectClass)
