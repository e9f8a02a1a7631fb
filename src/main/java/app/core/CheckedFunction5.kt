/*
 * Adapts a FiveArgFunction to Combiner5 by passing all five arguments through and casting the
 * result to R without a check.
 */
package app.core

class CheckedFunction5<T1, T2, T3, T4, T5, R>(
    private val function: FiveArgFunction
) : Combiner5<T1, T2, T3, T4, T5, R> {
    override fun apply(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R {
        return function.call(p1, p2, p3, p4, p5) as R
    }
}
