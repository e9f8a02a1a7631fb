/*
 * Adapts a Kotlin four-argument function to RxJava's Function4, casting its Any? result to R.
 */
package app.core

import io.reactivex.functions.Function4

internal class Function4Adapter<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(private val function: kotlin.jvm.functions.Function4<T1, T2, T3, T4, Any?>) : Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        // Because R is erased, this cast checks nothing here.
        return function.invoke(t1, t2, t3, t4) as R
    }
}
