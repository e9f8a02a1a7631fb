/*
 * Exposes a FlowTransform3 as a Combiner3, forwarding each call's three arguments unchanged.
 */
package app.core

class Function3Adapter2<T1, T2, T3, R>(private val function: FlowTransform3<T1, T2, T3, R>) :
    Combiner3<T1, T2, T3, R> {
    override fun invoke(p1: T1, p2: T2, p3: T3): R = function.invoke(p1, p2, p3)
}
