/*
 * Function type taking five arguments of separate types that is also a Bootstrap2 of its result.
 */
package app.core

interface FiveArgFunction<in T1, in T2, in T3, in T4, in T5, out R> : Bootstrap2<R> {
  operator fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R
}
