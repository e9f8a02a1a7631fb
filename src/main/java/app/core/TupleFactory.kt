/*
 * Stateless three-argument function that packs its arguments into a Triple, shared through one
 * instance.
 */
package app.core

internal class TupleFactory<T1, T2, T3, R> private constructor() :
    Function3<T1, T2, T3, Triple<T1, T2, T3>> {
    override fun invoke(t1: T1, t2: T2, t3: T3): Triple<T1, T2, T3> = Triple(t1, t2, t3)

    companion object {
        @JvmField
        val instance = TupleFactory<Any, Any, Any, Any>()
    }
}
