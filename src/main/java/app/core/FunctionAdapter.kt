/*
 * Lets a non-null BinaryFunction be used wherever RxJava expects a BiFunction, passing both
 * arguments through.
 */
package app.core

import io.reactivex.functions.BiFunction

public class FunctionAdapter<T1 : Any, T2 : Any, R : Any>(private val function: BinaryFunction<T1, T2, R>) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return function.invoke(t1, t2)
    }
}
