/*
 * Forwards nine typed arguments to an untyped NineParamFunction and casts its result.
 */
package app.core

/**
 * Adapts a [NineParamFunction] to [Combiner9] by forwarding all nine arguments.
 */
internal class Function9Adapter<P1, P2, P3, P4, P5, P6, P7, P8, P9, R>(
    private val function: NineParamFunction
) : Combiner9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> {

    override fun combine(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6,
        p7: P7,
        p8: P8,
        p9: P9
    ): R {
        // A generic cast to R is unchecked at runtime, so a wrong result type fails only where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return function.invokeWith(p1, p2, p3, p4, p5, p6, p7, p8, p9) as R
    }
}
