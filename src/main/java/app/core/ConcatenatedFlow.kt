package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collects the inner flows one after another, in the order the outer flow gives them.
 */
class ConcatenatedFlow<T>(private val flows: Flow<Flow<T>>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flows.collect { inner -> collector.emitAll(inner) }
    }
}
