/*
 * Functional interface for a nine-argument call returning R, which a lambda can implement.
 */
package app.core

fun interface NineParamFunction<A, B, C, D, E, F, G, H, I, R> : Bootstrap2<R> {
    operator fun invoke(p1: A, p2: B, p3: C, p4: D, p5: E, p6: F, p7: G, p8: H, p9: I): R
}
