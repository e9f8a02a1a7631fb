/*
 * A ChannelFlow that merges several flows into one output. Values from all sources are interleaved
 * as they arrive, with no ordering between sources. Buffer capacity and overflow policy come from
 * ChannelFlow, and create lets fusing operators such as buffer or flowOn rebuild the flow with new
 * settings over the same source list.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
class MergedFlow<T>(
    private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        super.produceImpl(scope)

    // Collects every source flow in its own coroutine and sends all values into one channel.
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // With the default SUSPEND policy, send waits while the channel is full, so a slow
        // collector slows every source.
        val collector = FlowCollector<T> {
            scope.send(it)
        }
        // An empty source list launches nothing, and the merged flow completes without values.
        for (flow in flows) {
            // Children of the producer scope keep the channel open until all sources finish; a
            // failure in one cancels the others.
            scope.launch {
                flow.collect(collector)
            }
        }
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        MergedFlow(flows, context, capacity, onBufferOverflow)

}
