/*
 * Turns an outer flow of flows into one channel-backed flow. collectTo builds a Semaphore with
 * concurrency permits and a SendingCollector that sends into the producer channel, and looks up
 * the collecting coroutine's Job. All three go to the ConcurrentCollector that receives every
 * inner flow from sourceFlows. Capacity and overflow policy come from ChannelFlow and default to a
 * buffered channel that suspends when full.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

class ConcurrentChannelFlow<T>(
    private val sourceFlows: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    bufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlow<T>(context, capacity, bufferOverflow) {
    override fun additionalToStringProps(): String {
        return "concurrency=$concurrency"
    }

    /**
     * ChannelFlow calls this when fusing operators such as buffer or flowOn; sourceFlows and
     * concurrency carry over, while context, capacity and overflow are replaced.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        return ConcurrentChannelFlow<T>(sourceFlows, concurrency, context, capacity, onBufferOverflow)
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return super.produceImpl(scope)
    }

    @InternalCoroutinesApi
    public override suspend fun collectTo(collector: ProducerScope<T>) {
        // Semaphore requires a positive permit count, so a concurrency of zero or less throws
        // IllegalArgumentException here.
        val semaphore = Semaphore(concurrency)
        val flowCollector = SendingCollector(collector)
        // Job of the collecting coroutine, or null when its context has none.
        val job = coroutineContext[Job]
        sourceFlows.collect(collector = ConcurrentCollector(job, semaphore, collector, flowCollector))
    }
}
