/*
 * Bridges a SevenArgFunction to RxJava's Function7, so it can be passed where Rx expects a
 * seven-argument function. apply forwards the arguments in order to invokeWith and returns its
 * result unchanged.
 */
package app.core

import io.reactivex.functions.Function7

internal class Function7Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, T6 : Any, T7 : Any, R : Any>(
    private val function: SevenArgFunction<T1, T2, T3, T4, T5, T6, T7, R>
) : Function7<T1, T2, T3, T4, T5, T6, T7, R> {

    override fun apply(
        arg0: T1,
        arg1: T2,
        arg2: T3,
        arg3: T4,
        arg4: T5,
        arg5: T6,
        arg6: T7
    ): R = function.invokeWith(
        arg0,
        arg1,
        arg2,
        arg3,
        arg4,
        arg5,
        arg6
    )
}
