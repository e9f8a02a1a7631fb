/*
 * Adapts a Kotlin four-argument function to RxJava's Function4, passing the arguments straight
 * through and casting the result to R.
 */
package app.core

import io.reactivex.functions.Function4

class Function4Adapter2<T1, T2, T3, T4, R : Any?>(block: kotlin.jvm.functions.Function4<T1, T2, T3, T4, Any?>) :
    Function4<T1, T2, T3, T4, R> {
    private val block: kotlin.jvm.functions.Function4<T1, T2, T3, T4, Any?> = block

    /**
     * The cast to the erased R is unchecked, so a result of the wrong type fails only where the
     * caller uses it.
     */
    override fun apply(p1: T1, p2: T2, p3: T3, p4: T4): R = block.invoke(p1, p2, p3, p4) as R
}
