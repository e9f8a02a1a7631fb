/*
 * Cold flow: each collect runs the suspending block once and emits its single result, which may be
 * null.
 */
package app.core

import kotlinx.coroutines.flow.Flow as ValueFlow
import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class LambdaFlow(private val block: suspend () -> Any?) : ValueFlow<Any?> {
    override suspend fun collect(collector: ValueCollector<Any?>) {
        collector.emit(block())
    }
}
