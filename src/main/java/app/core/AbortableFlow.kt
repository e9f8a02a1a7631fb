/*
 * Wraps an upstream flow so its collection can be aborted early: upstream values pass through a
 * SafeFlowCollector built around the given collector and this flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

internal class AbortableFlow<T>(
    private val upstream: Flow<T>,
    internal val downstreamCollector: suspend (T) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeFlowCollector(collector, this)
        // Stops collecting the upstream when the wrapping collector aborts it.
        try {
            upstream.collect(safeCollector)
        } catch (e: AbortFlowException) {
            // An abort owned by another collector is rethrown, so only this collection's own abort
            // ends quietly.
            e.checkOwnership(safeCollector)
        }
    }
}
