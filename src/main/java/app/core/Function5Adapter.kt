/*
 * Wraps a FiveArgFunction as an RxJava Function5 so that it can be passed to five-source operators
 * such as zip. The arguments are forwarded unchanged and the result is cast to R.
 */
package app.core

import io.reactivex.functions.Function5

class Function5Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
    private val function: FiveArgFunction<in T1, in T2, in T3, in T4, in T5, out R>,
) : Function5<T1, T2, T3, T4, T5, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        arg1: T1,
        arg2: T2,
        arg3: T3,
        arg4: T4,
        arg5: T5,
    ): R = function.invoke(arg1, arg2, arg3, arg4, arg5) as R
}
