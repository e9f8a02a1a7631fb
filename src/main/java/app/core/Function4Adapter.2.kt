/*
 * Adapts a Kotlin four-argument function to RxJava's Function4 by invoking the delegate and
 * casting its result to R.
 */
package app.core

import io.reactivex.functions.Function4

public class Function4Adapter<T1, T2, T3, T4, R>(private val delegate: kotlin.jvm.functions.Function4<T1, T2, T3, T4, R>) : Function4<T1, T2, T3, T4, R> {
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        return delegate.invoke(t1, t2, t3, t4) as R
    }
}
