package app.core

/**
 * V is declared out because it is only ever returned.
 */
interface PropertyDelegate<T, out V> {
  fun getValue(thisRef: T, property: PendingResult<*>): V
}
