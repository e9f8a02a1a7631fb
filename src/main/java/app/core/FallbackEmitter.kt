/*
 * Collector that forwards non-null values to the upstream collector and drops null values
 * silently.
 */
package app.core

class FallbackEmitter(private val upstream: ValueCollector, private val fallback: TransformingEmitter) : ValueCollector {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            upstream.emit(value)
        }
    }
}
