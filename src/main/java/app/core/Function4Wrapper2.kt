/*
 * Adapts a four-argument lambda to TypedFunction4 by calling it directly with the same arguments.
 */
package app.core

class Function4Wrapper2<T1, T2, T3, T4, R>(private val block: (T1, T2, T3, T4) -> R) : TypedFunction4<T1, T2, T3, T4, R> {
        override fun invoke(p1: T1, p2: T2, p3: T3, p4: T4): R = block(p1, p2, p3, p4)
    }
