/*
 * Collects a flow by handing it straight to SuspendRunner.execute.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.collectFlow(flow: Flow<*>) {
    SuspendRunner.execute(flow)
}
