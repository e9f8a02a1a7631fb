/*
 * A combiner that packs three values into a ValueTriple in argument order, with one shared
 * instance typed over Any.
 */
package app.core

class TripleFactory2<T1 : Any, T2 : Any, T3 : Any, R> : Combiner3<T1, T2, T3, ValueTriple<T1, T2, T3>> {
    override fun invoke(t1: T1, t2: T2, t3: T3): ValueTriple<T1, T2, T3> {
        return ValueTriple(t1, t2, t3)
    }
    
    companion object {
        @JvmField
        val instance: TripleFactory2<Any, Any, Any, Any?> = TripleFactory2()
    }
}
