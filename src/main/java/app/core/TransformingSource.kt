/*
 * Collects the upstream source through a TransformingEmitter that wraps the downstream collector
 * and this source.
 */
package app.core

class TransformingSource(internal val upstream: Source, internal val downstream: FlowTransform3) : Source {
    override suspend fun collect(collector: Emitter2<Any?>) {
        upstream.collect(TransformingEmitter(collector, this))
    }
}
