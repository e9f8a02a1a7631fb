/*
 * Builds broadcast channels backed by a coroutine. createBufferedChannel re-broadcasts an existing
 * receive channel by passing a fixed scope and forwarding block to createProducerChannel.
 * createProducerChannel does the general work of merging scope and context, creating the channel,
 * attaching the completion handler and starting the coroutine.
 */
package app.core

import kotlin.BuilderInference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The scope combines an empty scope, the unconfined dispatcher and a SilentErrorHandler;
 * ForwardingBlock copies from channel, and ConsumingCompletion runs when the coroutine completes.
 */
public fun <E> createBufferedChannel(
    channel: ReceiveChannel<out E>,
    capacity: Int = 1,
    start: CoroutineStart = CoroutineStart.LAZY
): BroadcastChannel<E> = createProducerChannel(
    ScopeOps.plus(ScopeOps.plus(EmptyScope, DispatcherProvider.unconfined), SilentErrorHandler(ErrorHandler.DEFAULT)),
    capacity = capacity,
    start = start,
    onCompletion = ConsumingCompletion(channel),
    block = ForwardingBlock(channel, null),
)

public fun <E> createProducerChannel(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 1,
    start: CoroutineStart = CoroutineStart.LAZY,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    @BuilderInference block: BinaryFunction<in ProducerScope<in E>, in Continuation<in Unit>, out Any?>
): BroadcastChannel<E> {
    val newContext = ContextFactory.newContext(scope, context)
    val channel = BroadcastChannelFactory.create<E>(capacity)
    // With a lazy start the block is also handed to LazyBroadcastCoroutine; otherwise a plain
    // BroadcastCoroutine gets the block only through start.
    val co: BroadcastCoroutine<E> = if (start.isLazy)
        LazyBroadcastCoroutine(newContext, channel, block) else
        BroadcastCoroutine(newContext, channel, true)
    // The handler is attached before start, so it is in place even if the coroutine finishes at
    // once.
    if (onCompletion != null) co.invokeOnCompletion(onCompletion)
    co.start(start, co, block)
    return co
}
