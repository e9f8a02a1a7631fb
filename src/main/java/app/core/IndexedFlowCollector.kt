/*
 * Wraps a suspend callback as a flow collector that pairs each emitted value with its zero-based
 * position, so the third emit passes index 2.
 */
package app.core

class IndexedFlowCollector<T>(
    private val collector: suspend (Int, T) -> Unit
) : Flow2<T> {

    private var index: Int = 0

    public override suspend fun emit(value: T) {
        val current = index++
        // The counter wrapped around past Int.MAX_VALUE
        if (current < 0) {
            // Thrown before the collector runs, so no value is ever delivered with a negative
            // index.
            throw ArithmeticException("Index overflow has happened")
        }
        collector(current, value)
    }
}
