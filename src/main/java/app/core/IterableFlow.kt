/*
 * Collector that emits each element of the sequence to the collector in order, suspending at every
 * emit.
 */
package app.core

class IterableFlow(private val source: Sequence<Any>) : Collectable {
    override suspend fun collect(collector: Emitter2<Any?>) {
        for (e in source) {
            collector.emit(e)
        }
    }
}
