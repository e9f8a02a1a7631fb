/*
 * Collector that hands each emitted value, together with the wrapped source collector, to the
 * holder's flowOp.
 */
package app.core

class ChainedCollector(
    private val source: ValueCollector,
    private val holder: FlowHolder
) : ValueCollector {
    override suspend fun emit(value: Any?): Unit = holder.flowOp.invoke(this.source, value)
}
