/*
 * Lets a NineParamFunction be used where RxJava expects a Function9: each apply call passes its
 * nine arguments to invoke in the same order and returns its result.
 */
package app.core

import io.reactivex.functions.Function9

class NineParamFunctionAdapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, R : Any>(
    private val function: NineParamFunction<T1, T2, T3, T4, T5, T6, T7, T8, T9, R>
) : Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    override fun apply(
        p1: T1, p2: T2, p3: T3, p4: T4, p5: T5,
        p6: T6, p7: T7, p8: T8, p9: T9
    ): R = function.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9)
}
