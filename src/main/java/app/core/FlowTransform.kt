/*
 * Flow that, when collected, collects upstream through a ChainedFlowCollector wrapping the
 * downstream collector and this instance; collectFlow does exactly the same.
 */
package app.core

internal class FlowTransform(
    @JvmField val upstream: Flow<Unit>,
    @JvmField val transform: BinaryFunction
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        this.upstream.collect(ChainedFlowCollector(collector, this))
    }

    suspend fun collectFlow(flow: FlowCollector<Unit>) {
        upstream.collect(ChainedFlowCollector(flow, this))
    }
}
