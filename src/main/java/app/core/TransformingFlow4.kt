/*
 * Collects upstream through a TransformingCollector built from the downstream emitter and this
 * flow, which carries the transformer.
 */
package app.core

internal class TransformingFlow4(private val upstream: Pipeline, internal val transformer: BinaryFunction<Emitter2<Any?>, Any, Any>) : Pipeline {

    override suspend fun collect(Member: Emitter2<Any?>) {
        val collector = TransformingCollector(Member, this)
        upstream.collect(collector)
    }

}
