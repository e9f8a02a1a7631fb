package app.core

/**
 * A combining operator whose transform emits into the collector from the latest values of its flows.
 */
interface FlowTransformHolder {
    suspend fun transform(collector: FlowCollector<Any?>, args: Array<Any?>)
}
