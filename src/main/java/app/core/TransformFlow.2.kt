package app.core

class TransformFlow(
    private val upstream: Emitter2<Any?>,
    private val transform: FlowTransform2
) : Emitter2<Any?> {

    // Null values are dropped, everything else is passed on
    override suspend fun emit(value: Any?) {
        // Only null fails this check, so only null values are dropped.
        if (value is Any) {
            upstream.emit(value)
        }
    }
}
