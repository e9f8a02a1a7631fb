/*
 * Runs upstream in the collector's context without its Job and buffers it, then applies the
 * transform. The result runs in the given context with a second buffer of the same size before it
 * reaches the collector.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class TransformingFlow2<T, R>(
    private val upstream: SuspendFlow<T>,
    private val bufferSize: Int,
    private val transform: SuspendFlow<T>.() -> SuspendFlow<R>,
    private val context: CoroutineContext,
) : SuspendFlow<R> {
    override suspend fun collect(collector: Emitter2<R>) {
        val newContext = currentCoroutineContext().minusKey(Job.Key)
        val channelFlow2 = upstream.flowOn(newContext).buffered(bufferSize)
        val flow2 = transform(channelFlow2)
        flow2.flowOn(context).buffered(bufferSize).collect(EmitterAdapter(collector))
    }
}
