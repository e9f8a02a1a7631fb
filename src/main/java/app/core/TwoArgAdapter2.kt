/*
 * Adapts a two-argument function to PairFunction by forwarding apply to it.
 */
package app.core

class TwoArgAdapter2<in T1, in T2, out R>(private val block: (T1, T2) -> R) : PairFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = block.invoke(t1, t2)
}
