/*
 * Emits the iterator's elements downstream in order; once the iterator is consumed, later collects
 * emit nothing.
 */
package app.core

import app.core.Flow1 as FlowSource

internal class IteratorFlow<T : Any>(
    val first: Iterator<T>,
) : FlowSource<T> {
    override suspend fun collect(downstream: Emitter2<T>) {
        for (it in first) {
            downstream.emit(it)
        }
    }
}
