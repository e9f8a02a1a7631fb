package app.core

import io.reactivex.functions.BiFunction

/**
 * Adapts a two-argument Kotlin function to [BiFunction].
 */
class Function2Adapter2<T1 : Any, T2 : Any, R : Any>(private val function: (T1, T2) -> R) : BiFunction<T1, T2, R> {
    /**
     * The Any bounds keep both arguments and the result non-null.
     */
    override fun apply(t1: T1, t2: T2): R {
        return function.invoke(t1, t2)
    }
}
