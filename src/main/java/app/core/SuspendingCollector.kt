/*
 * Adapts a suspending lambda into a FlowCollector that runs the lambda on each emitted value.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

class SuspendingCollector<CollectedValue>(private val action: suspend (CollectedValue) -> Unit) : ValueCollector<CollectedValue> {
    override suspend fun emit(value: CollectedValue) {
        action(value)
    }
}
