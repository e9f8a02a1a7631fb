/*
 * An emitter that folds each incoming value into shared state with the transform and passes the
 * updated state upstream.
 */
package app.core

class FlowTransform4(
    @JvmField val upstream: Emitter2<Any?>,
    @JvmField val state: MutableRef,
    @JvmField val transform: ContextFlow,
) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        // The state is stored before emitting, so upstream receives the new value.
        state.value = transform.transform.transformValue(state.value, value)
        upstream.emit(state.value)
    }
}
