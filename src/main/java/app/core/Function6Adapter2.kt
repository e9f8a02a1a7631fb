/*
 * Wraps a Kotlin Function6 so it can be used as a SixArgCombiner, forwarding all six arguments
 * unchanged.
 */
package app.core

class Function6Adapter2<T1, T2, T3, T4, T5, T6, R>(
    private val delegate: kotlin.jvm.functions.Function6<T1, T2, T3, T4, T5, T6, R>
) : SixArgCombiner<T1, T2, T3, T4, T5, T6, R> {

    override fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5, p6: T6): R {
        return delegate.invoke(p1, p2, p3, p4, p5, p6)
    }

}
