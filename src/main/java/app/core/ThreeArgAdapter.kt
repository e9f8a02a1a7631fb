/*
 * Wraps a Kotlin Function3 as a ThreeArgFunction, forwarding apply's three arguments in order to
 * invoke.
 */
package app.core

class ThreeArgAdapter<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val delegate: Function3<T1, T2, T3, R>
) : ThreeArgFunction<T1,T2,T3,R> {
    override fun apply(o: T1, o1: T2, o2: T3): R {
        return delegate.invoke(o,o1,o2) as R
    }
}
