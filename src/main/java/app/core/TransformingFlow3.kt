package app.core

import kotlinx.coroutines.flow.FlowCollector

// Applies the transform to each value before passing it on.
internal class TransformingFlow3(private val upstream: FlowCollector<Any?>, val valueTransform: MapOperator) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The transform runs once per value, in order. Its exceptions reach the emitter.
        upstream.emit(valueTransform.transformer(value))
    }
}
