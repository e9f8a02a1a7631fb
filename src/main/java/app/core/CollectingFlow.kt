/*
 * Collects the upstream flow by passing it a FlowCollectorWrapper built from the downstream
 * collector and this flow.
 */
package app.core

class CollectingFlow(
    @JvmField internal val upstream: Flow<Any?>,
    @JvmField internal val transformer: FlowTransform3
) : Flow<Any?> {
    override suspend fun collect(collector: Emitter2<Any?>) {
        upstream.collect(
            FlowCollectorWrapper(
                collector, this
            )
        )
    }
}
