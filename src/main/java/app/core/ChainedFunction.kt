/*
 * Declares a type that is both a one-argument function and a ValueSource of its result.
 */
package app.core

internal interface ChainedFunction<T, out V> : (T) -> V, ValueSource<V>
