/*
 * Passes the first two array elements to owner.transform and emits the result to collector; the
 * array needs at least two elements.
 */
package app.core

suspend fun collectorLambda(owner: CombinedFlow2, collector: Emitter2<Any?>, values: Array<Any?>) = collector.emit(owner.transform(values[0], values[1]))
