/*
 * Holds a Kotlin Function4 and exposes it as invokeFour, which forwards all four arguments in
 * order and returns the function's result unchanged.
 */
package app.core

import kotlin.jvm.functions.Function4

/**
 * Adapts a four-argument function to [TypedFunction4].
 */
class FourArgFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    function: Function4<T1, T2, T3, T4, R>
) : TypedFunction4<T1, T2, T3, T4, R> {

    /**
     * Assigned once in init from the constructor parameter of the same name.
     */
    private val function: Function4<T1, T2, T3, T4, R>

    init {
        this.function = function
    }

    override fun invokeFour(t1: T1, t2: T2, t3: T3, t4: T4): R {
        return function(t1, t2, t3, t4)
    }
}
