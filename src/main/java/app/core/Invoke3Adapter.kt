/*
 * Adapts a FlowTransform3 to TriFunction, casting its result to R without a runtime check.
 */
package app.core

class Invoke3Adapter<T1, T2, T3, R>(
    private val delegate: FlowTransform3
) : TriFunction<T1, T2, T3, R> {
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        return delegate.transform(t1, t2, t3) as R
    }
}
