/*
 * Runs each emitted value through source.transform, then forwards the result to downstream.
 */
package app.core

class ChainedFlowCollector(
    @JvmField
    val downstream: Emitter2<Any?>,

    @JvmField
    val source: MappedFlow
) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(source.transform(value))
    }
}
