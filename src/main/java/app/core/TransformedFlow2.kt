package app.core

/**
 * Flow that collects upstream through a TransformedCollector, which is given the downstream
 * collector and this flow with its transform.
 */
class TransformedFlow2(
    private val upstream: DataFlow<Any>,
    internal val transform: BinaryFunction<Any, Any, Any>
) : DataFlow<Any> {
    override suspend fun collect(collector: Emitter2<Any>) {
        upstream.collect(TransformedCollector(collector, this@TransformedFlow2))
    }
}
