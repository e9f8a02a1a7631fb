package app.core

/**
 * Adapts a [SevenArgFunction] to [Combiner7] by forwarding all seven arguments.
 */
internal class Function7Adapter3<P1, P2, P3, P4, P5, P6, P7, R>(
    private val function: SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R>
) : Combiner7<P1, P2, P3, P4, P5, P6, P7, R> {

    override fun combine(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6, p7: P7): R {
        // Erasure keeps R from being checked here. A wrong result type fails later, where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return function.invokeWith(p1, p2, p3, p4, p5, p6, p7) as R
    }
}
