/*
 * Adapts a two-argument lambda to PairFunction by forwarding apply to it.
 */
package app.core

class BiFunctionAdapter<T1 : Any, T2 : Any, R : Any>(
    private val function: (T1, T2) -> R
) : PairFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R =
        function.invoke(t1, t2)
}
