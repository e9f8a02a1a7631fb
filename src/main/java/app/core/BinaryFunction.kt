/*
 * Functional interface for a two-argument function returning R, so a lambda can implement it.
 */
package app.core

import kotlin.Function as FunctionN

public fun interface BinaryFunction<P1, P2, out R> : FunctionN<R> {
    public fun invoke(p1: P1, p2: P2): R
}
