/*
 * Exposes a FiveArgFunction as a Kotlin Function5, passing all five arguments through and casting
 * the result to R.
 */
package app.core

class FiveArgFunctionAdapter <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> (
        private val function: FiveArgFunction<T1, T2, T3, T4, T5, Any?>
) : Function5<T1, T2, T3, T4, T5, R> {
    override fun invoke(arg0: T1, arg1: T2, arg2: T3, arg3: T4, arg4: T5): R {
        return function.invoke(arg0, arg1, arg2, arg3, arg4) as R
    }
}
