package app.core

import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [supplier]; the [fetcher] strategy decides whether to start at once,
 * after the first subscriber, or according to its own commands.
 */
internal suspend fun connectContinuation(
    fetcher: Fetcher,
    flow: Flow<*>,
    supplier: Supplier<*>,
    initialValue: Any?
) {
    // Identity checks, so only the shared strategy instances take the direct paths.
    when {
        fetcher === Fetcher.DEFAULT.unlimitedStrategy -> flow.collect(supplier)

        fetcher === Fetcher.DEFAULT.noneStrategy -> {
            // The threshold check completes before collection begins.
            SuspendRunner.checkThreshold(supplier.provider(), ThresholdCheckLambda())
            flow.collect(supplier)
        }

        else -> {
            // Any other strategy's own page flow decides when collection runs.
            val flowable = SuspendRunner.wrapFlow(fetcher.fetchPage(supplier.provider()))
            SuspendRunner.collectFlow(flowable, ConnectBlock(fetcher, flow, supplier, initialValue))
        }
    }
}
