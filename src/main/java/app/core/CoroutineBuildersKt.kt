/*
 * Suspends the caller while a block registers clauses on a ClauseCollector, then returns whatever
 * value the collector settles on.
 */
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend inline fun <R> runSuspendScope(crossinline block: Function1<SelectBuilder2<R>, Unit>): R {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val collector = ClauseCollector<R>(continuation)
        try {
            block(collector)
        } catch (t: Throwable) {
            // A throw from the block goes to the collector instead of escaping, so the outcome is
            // still decided by awaitResult.
            collector.reportFailure(t)
        }
        // Either the result or the suspension marker
        collector.awaitResult()
    }
}
