/*
 * A channel-backed wrapper around an upstream flow. create rebuilds it with a new context,
 * capacity and overflow policy over the same upstream, and collectTo passes the collector straight
 * to that upstream.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ProduceFlow<T>(flow: ValueFlow<out T>, context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3, onBufferOverflow: OverflowPolicy = OverflowPolicy.SUSPEND) :
    ChannelFlow2<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowPolicy): BufferedValueFlow<T> =
        ProduceFlow(flow, context, capacity, onBufferOverflow)

    override suspend fun collectTo(collector: Flow2<in T>) {
        flow.collect(collector)
    }

    override fun asFlow(): ValueFlow<T>? = flow
}
