/*
 * Adapts a NineParamFunction to the NineArgOperation interface by passing all nine arguments
 * through unchanged, in the same order, and returning whatever the wrapped function returns.
 */
package app.core

class NineArgFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, R> constructor(private val function: NineParamFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>) :
    NineArgOperation<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    public override fun apply(
        a1: T1,
        a2: T2,
        a3: T3,
        a4: T4,
        a5: T5,
        a6: T6,
        a7: T7,
        a8: T8,
        a9: T9
    ): R {
        // Arguments go to the wrapped function in the order a1 to a9.
        val result = this.function.apply(a1, a2, a3, a4, a5, a6, a7, a8, a9)
        // The result already has type R, so this cast always succeeds.
        return result as R
    }
}
