/*
 * Lets a FiveArgFunction serve where Function5Like is expected by forwarding all five arguments
 * unchanged; the cast to R is unchecked, so a wrong result type fails only where it is used.
 */
package app.core

/**
 * Adapts a [FiveArgFunction] to [Function5Like].
 */
class Function5Adapter2<in T1 : Any, in T2 : Any, in T3 : Any, in T4 : Any, in T5 : Any, out R : Any>(
    private val function: FiveArgFunction<T1, T2, T3, T4, T5, R>
) : Function5Like<T1, T2, T3, T4, T5, R> {
    override fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R {
        @Suppress("UNCHECKED_CAST")
        return function.invoke(p1, p2, p3, p4, p5) as R
    }
}
