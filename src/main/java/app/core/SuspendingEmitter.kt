package app.core

// Collector that keeps a running value in [source]: the first emitted value is stored as is,
// each later value is combined with the stored one by [collector].
internal class SuspendingEmitter(
    private val source: FlowState,
    private val collector: FlowTransform3,
) : Flow2<Any?> {

    override suspend fun emit(value: Any?) {
        // The NULL sentinel stands for "nothing stored yet", so an emitted null is kept as a real
        // value and not treated as empty.
        if (source.latest === Symbols.NULL)
            source.latest = value
        else
            source.latest = collector.accumulate(source.latest, value)
    }
}
