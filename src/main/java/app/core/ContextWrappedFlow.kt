/*
 * Collects the wrapped flow through a DelegatingCollector built from the downstream emitter and
 * this wrapper.
 */
package app.core

internal class ContextWrappedFlow(private val flow: Pipeline, internal val context: FlowTransform3) : Pipeline {
    override suspend fun collect(Member: Emitter2<Any?>) {
        return flow.collect(DelegatingCollector(Member, this))
    }

}
