/*
 * Callback that, whatever cause it receives, cancels a still-active continuation with an abort
 * exception carrying the collector's owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

internal class FlowAbortHandler(
    private val collector: ProducerCollectCoroutine<*>,
    private val continuation: ContinuationHandle
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // Checking activity first avoids cancelling a continuation that has already completed.
        if (continuation.isActive) {
            continuation.cancel(AbortFlowException(collector.owner))
        }
    }
}
