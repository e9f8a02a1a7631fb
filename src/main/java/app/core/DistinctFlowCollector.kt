package app.core

import app.core.Emitter2 as ValueCollector
import kotlinx.coroutines.channels.ReceiveChannel as ChannelReceiver

// Emits each received element whose key, as computed by action, has not been seen before.
class DistinctFlowCollector(
    private val receiver: ChannelReceiver<Any?>,
    private val action: suspend (Any?) -> Any?
) {
    suspend operator fun invoke(collector: ValueCollector<Any?>) {
        val visited = HashSet<Any?>()
        for (element in receiver) {
            val value = action(element)
            if (!visited.contains(value)) {
                collector.emit(element)
                // Only keys are remembered, so the first element per key wins and later duplicates
                // are dropped.
                visited.add(value)
            }
        }
    }
}
