/*
 * Collects the upstream through an ActionCollector that wraps the downstream collector and this
 * flow.
 */
package app.core

internal class SafeFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val action: FlowAction
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionCollector(collector, this))
    }
}
