package app.core

import io.reactivex.functions.Function6

/**
 * Adapts a six-argument lambda to Function6. Every type parameter is non-null.
 */
class SixArgFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, R : Any>(private val function: (T1, T2, T3, T4, T5, T6) -> R) :
    Function6<T1, T2, T3, T4, T5, T6, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R {
        return function.invoke(t1, t2, t3, t4, t5, t6)
    }
}
