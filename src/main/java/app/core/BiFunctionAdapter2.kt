/*
 * Wraps a two-argument lambda as a Combiner2, forwarding each call unchanged.
 */
package app.core

class BiFunctionAdapter2<T1, T2, R>(private val function: (T1, T2) -> R) :
    Combiner2<T1, T2, R> {
    override fun invoke(p1: T1, p2: T2): R = function.invoke(p1, p2)
}
