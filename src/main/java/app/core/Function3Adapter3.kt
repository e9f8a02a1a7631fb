/*
 * Wraps a FlowTransform3 as a TriFunction, casting whatever it returns to R unchecked.
 */
package app.core

class Function3Adapter3<T1 : Any, T2 : Any, T3 : Any, R : Any>(private val function: FlowTransform3<T1, T2, T3, *>) : TriFunction<T1, T2, T3, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(p1: T1, p2: T2, p3: T3): R {
    return function.invoke(p1, p2, p3) as R
  }
}
