/*
 * Provides channel producer builders that take an explicit CoroutineScope, reaching the internal
 * ProducerCoroutine through suppressed visibility checks. produce and produceWith both funnel into
 * produceImpl with overflow fixed to SUSPEND; produceImpl builds the channel, merges contexts,
 * wires the completion handler and starts the coroutine, returning it as the receive channel.
 * awaitClose2 runs inside a producer block to keep it alive until its channel closes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.BuilderInference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the channel of this producer is closed and then invokes [block],
 * also when the suspension ends with an exception.
 */
@ExperimentalCoroutinesApi
public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit = {}) {
    // Comparing the current Job with this scope means calling from a child coroutine or another
    // scope throws IllegalStateException.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // invokeOnClose resumes once the channel closes; if the producer is cancelled first, the
        // suspension throws, and finally still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}

/**
 * Starts a producer coroutine in [radar] and returns the channel it sends to.
 */
@ExperimentalCoroutinesApi
public fun <E> produce(
        radar: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        @BuilderInference block: suspend ProducerScope<E>.() -> Unit): ReceiveChannel<E> =
    produceImpl(radar, context, capacity, BufferOverflow.SUSPEND, start = CoroutineStart.DEFAULT, onCompletion = null, block = block)

@InternalCoroutinesApi
public fun <E> produceWith(
        radar: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: ((Throwable?) -> Unit)? = null,
        @BuilderInference block: suspend ProducerScope<E>.() -> Unit): ReceiveChannel<E> =
    produceImpl(radar, context, capacity, BufferOverflow.SUSPEND, start, onCompletion, block)

public fun <E> produceImpl(
        radar: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onCompletion: ((Throwable?) -> Unit)? = null,
        @BuilderInference block: suspend ProducerScope<E>.() -> Unit): ReceiveChannel<E>
{
    val channel = Channel<E>(capacity, onBufferOverflow)
    // Merges the scope's context with context, so the scope's Job becomes the parent of the
    // producer.
    val newContext = radar.newCoroutineContext(context)
    val coroutine = ProducerCoroutine<E>(newContext, channel)

    if (onCompletion != null)
        // Registered before start so the handler cannot miss a completion that happens
        // immediately.
        coroutine.invokeOnCompletion(handler = onCompletion)

    // The coroutine serves as both receiver and completion, so block runs with it as its
    // ProducerScope.
    coroutine.start(start, coroutine, block)

    // ProducerCoroutine implements ReceiveChannel over channel, so callers receive whatever block
    // sends.
    return coroutine
}
