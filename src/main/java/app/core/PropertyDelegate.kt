/*
 * Read-only delegate contract; the operator lets a `by` property read its value from an
 * implementation.
 */
package app.core

interface PropertyDelegate<T, out V> {
  operator fun getValue(thisRef: T, property: kotlin.reflect.KProperty<*>): V
}
