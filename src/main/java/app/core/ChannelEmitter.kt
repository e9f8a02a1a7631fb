/*
 * Collects flow values into a counter kept in the shared FlowState: later values update the
 * existing counter, while the first value creates one.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ChannelEmitter(
        internal val connection: PumpCoroutine,
        internal val listener: ChannelListener,
        internal val state: FlowState)
    : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val counter = state.counter as MutableCounter?
        if (counter != null) {
            counter.update(value)
        } else {
            // First value only: the new counter is added to the connection's closer before it is
            // stored in state.
            val counter2 = createCounter(value)
            connection.closer += SuspendRunner.create(counter2)
            state.counter = counter2
        }
    }
}
