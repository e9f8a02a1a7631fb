/*
 * Adapts a three-argument Kotlin lambda to RxJava's Function3, with all types non-null.
 */
package app.core

import io.reactivex.functions.Function3

class NonNullFunction3<T1 : Any, T2 : Any, T3 : Any, R : Any>(private val function: (T1, T2, T3) -> R) : Function3<T1, T2, T3, R> {
    override fun apply(value1: T1, value2: T2, value3: T3): R = function.invoke(value1, value2, value3)
}
