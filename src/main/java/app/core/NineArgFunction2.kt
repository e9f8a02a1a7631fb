package app.core

import io.reactivex.functions.Function9

/**
 * Adapts a NineParamFunction to Function9. All nine arguments are passed in order, and every
 * type must be non-null.
 */
class NineArgFunction2<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, T8 : Any, T9 : Any, R : Any> constructor(
    private val function: NineParamFunction<T1,T2,T3,T4,T5,T6,T7,T8,T9,R>
) : Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7, t8: T8, t9: T9): R {
        return function.invoke(t1, t2, t3, t4, t5, t6, t7, t8, t9)
    }

}
