/*
 * Lets a Kotlin eight-argument function be passed where RxJava expects its Function8 combiner,
 * forwarding each argument in order.
 */
package app.core

/**
 * Adapts a function of eight arguments to [io.reactivex.functions.Function8].
 */
class Function8Wrapper<T1, T2, T3, T4, T5, T6, T7, T8, R>(private val delegate: Function8<T1, T2, T3, T4, T5, T6, T7, T8, R>) : io.reactivex.functions.Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
    override fun combine(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7, t8: T8): R {
        return delegate.invoke(t1, t2, t3, t4, t5, t6, t7, t8)
    }
}
