/*
 * Exposes a LongSpan as a value source, emitting each item in iteration order to the collector.
 */
package app.core

internal class FlowCollectorAdapter(private val source: LongSpan) : ValueSource<Long> {
    override suspend fun collect(parameterIndexAdvanced: Actor<Long>) {
        for (item in source) {
            parameterIndexAdvanced.emit(item)
        }
    }
}
