/*
 * Collects upstream through a ConditionalFlow built from the downstream collector and this flow.
 */
package app.core

internal class CollectingFlow2<T>(
    private val upstream: Flow<T>,
    val transform: suspend (T) -> Boolean
) : Flow<T> {
    public override suspend fun collect(collector: Emitter2<T>) {
        upstream.collect(ConditionalFlow(collector, this))
    }
}
