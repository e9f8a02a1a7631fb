package app.core

internal class CollectingFlow2(
    private val upstream: Flow,
    val transform: BinaryFunction
) : Flow {
    /**
     * Each upstream value goes through a ConditionalFlow built from the given collector and this
     * flow.
     */
    public override suspend fun collect(collector: Emitter2) {
        upstream.collect(ConditionalFlow(collector, this))
    }
}
