package app.core

/**
 * Passes a value on only when its key is not equivalent to the key of the value passed before it;
 * the state holds that key, or Symbols.NULL before the first value.
 */
class DistinctCollector<T>(
    private val flow: DistinctFlow<T>,
    private val state: FlowState<Any?>,
    private val downstream: Emitter2<T>
) : Emitter2<T> {
    override suspend fun emit(value: T) {
        val key = flow.keySelector(value)
        val previous = state.value
        if (previous === Symbols.NULL || !flow.areEquivalent(previous, key)) {
            state.value = key
            downstream.emit(value)
        }
    }
}
