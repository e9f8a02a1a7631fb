/*
 * Collects a flow by running a SendSuspend over it inside ScopeBuilders.runScoped.
 */
package app.core

internal class FlowEmitter(internal val delegate: FlowTransform3) : FlowSource {
    override suspend fun collect(flow: Flow2) {
        ScopeBuilders.runScoped(SendSuspend(flow, null, this))
    }
}
