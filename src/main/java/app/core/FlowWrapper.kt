/*
 * Collects the upstream Flow through a GuardedCollector given both the downstream collector and
 * this wrapper.
 */
package app.core

class FlowWrapper<T>(
        internal val upstream: Flow<T>,
        internal val transform: FlowTransform<T>
) : Flow<T> {

    override suspend fun collect(collector: Collector<T>) {
        upstream.collect(GuardedCollector(collector, this))
    }

}
