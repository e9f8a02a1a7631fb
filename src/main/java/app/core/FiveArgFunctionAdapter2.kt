/*
 * Exposes a FiveArgFunction as a Combiner5 by passing all five arguments through in order.
 */
package app.core

class FiveArgFunctionAdapter2<T1, T2, T3, T4, T5, R>(private val function: FiveArgFunction<T1, T2, T3, T4, T5, R>) : Combiner5<T1, T2, T3, T4, T5, R> {
    override fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R = function.invoke(p1, p2, p3, p4, p5)
}
