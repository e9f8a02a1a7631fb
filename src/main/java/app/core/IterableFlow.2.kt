/*
 * Flow that emits each value of an IntSpan, in iteration order.
 */
package app.core

class IterableFlowB(@JvmField internal val source: IntSpan) : Flow<Int> {
    override suspend fun collect(collector: Emitter2<Int>) {
        source.forEach { collector.emit(it) }
    }
}
