/*
 * Flow that, on each collect, wraps the collector in a FlowWrapper3 holding this and collects the
 * upstream flow into that wrapper.
 */
package app.core

class MappingFlow<T, R>(
    private val flow: Flow<T>,
    internal val mapper: FlowTransform3<T, R?>
) : Flow<R?> {
    suspend fun collectDirect(emitter: Emitter2<R?>) {
        flow.collect(FlowWrapper3(emitter, this))
    }

    override suspend fun collect(collector: Emitter2<R?>) {
        collectDirect(collector)
    }
}
