/*
 * A functional interface that turns a value and a PendingResult receiver into a D.
 */
package app.core

@SinceKotlin("1.4")
fun interface ContextMapper<T, D> {
  fun transform(value: T, receiver: PendingResult<*>): D
}
