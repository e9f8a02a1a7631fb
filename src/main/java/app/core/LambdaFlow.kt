package app.core

class LambdaFlow(private val block: suspend () -> Any?) : ValueFlow {
    override suspend fun collect(collector: ValueCollector) {
        // Runs the block once per collect and emits its one result, even null.
        collector.emit(block())
    }
}
