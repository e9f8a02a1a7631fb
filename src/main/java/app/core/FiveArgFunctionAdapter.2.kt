/*
 * Lets a FiveArgFunction be passed where RxJava expects a Function5, forwarding all five arguments
 * in order and returning its result.
 */
package app.core

import io.reactivex.functions.Function5

class FiveArgFunctionAdapterB<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(private val function: FiveArgFunction<T1, T2, T3, T4, T5, R>) :
    Function5<T1, T2, T3, T4, T5, R> {
    override fun apply(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R {
        return function.invoke(p1, p2, p3, p4, p5)
    }
}
