/*
 * Flow that, on each collect, builds a CombiningTransform around this object and hands the
 * collector, the upstream flows and an array factory to CoroutineUtils.combine, which produces
 * what the collector receives.
 */
package app.core

class CombinedFlow<T, R>(
    private val flows: Array<out Flow<T?>?>,
    internal val transform: FunctionBlock
) : Flow<R?> {
    suspend override fun collect(collector: Emitter2<R?>) {
        val flowArrays = flows
        val combiningTransform = CombiningTransform<T?, R?>(
            null,
            this
        )
        CoroutineUtils.combine<R?>(
            collector,
            flowArrays,
            FlowArrays.emptyArrayFactory(),
            combiningTransform
        )
    }
}
