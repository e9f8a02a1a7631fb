/*
 * Produces this flow in scope, then hands the channel and collector to SuspendRunner.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> ChannelFlow<T>.collectDone(scope: CoroutineScope, collector: FlowCollector<T>) {
    SuspendRunner.collectFrom(collector, produce(scope))
}
