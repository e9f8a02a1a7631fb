package app.core

import io.reactivex.functions.BiFunction as ewhwj

/**
 * apply forwards both arguments unchanged to the wrapped function.
 */
internal class Function2Adapter<T1 : Any, T2 : Any, R : Any>(private val internal: BinaryFunction<T1, T2, R>) : ewhwj<T1, T2, R> {
    override fun apply(a: T1, b: T2): R = internal.invoke(a, b)
}
