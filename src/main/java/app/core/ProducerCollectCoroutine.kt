/*
 * Runs a flow in a producer coroutine on scope and re-emits each item to consumer. The produce
 * channel buffers between the two sides. A private Job links the receiving loop to the channel:
 * when the channel closes, the loop is cancelled with an AbortFlowException that names this
 * consumer. That abort is swallowed, and the finally block cancels the channel if the consumer
 * stops early.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow as StateCollector
import kotlinx.coroutines.flow.FlowCollector as Collector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SendingCollector as CollectHandler
import kotlinx.coroutines.flow.internal.checkOwnership as checkOwner
import kotlinx.coroutines.flow.internal.withContextUndispatched as withUndispatchedContext
import kotlinx.coroutines.internal.threadContextElements as countThreadContextElements

internal suspend fun <T> collectProducer(
  collector: StateCollector<T>,
  consumer: Collector<T>,
  scope: CoroutineScope
) {
  val channel = scope.produce {
    collector.collect(CollectHandler(this))
  }
  val collectJob = Job()
  (channel as SendChannel<*>).invokeOnClose {
    // Carrying the consumer lets checkOwner below swallow only this call's abort and rethrow any
    // other one.
    if (collectJob.isActive) collectJob.cancel(AbortFlowException(consumer))
  }
  try {
    val scopeContext = scope.coroutineContext
    val contextElements = countThreadContextElements(scopeContext)
    // The loop runs under collectJob so closing the channel cancels it. Each emit switches back to
    // the plain scope context.
    withUndispatchedContext(scope.coroutineContext + collectJob, Unit) {
      for (item in channel) {
        withUndispatchedContext(scopeContext, Unit, contextElements) {
          consumer.emit(item)
        }
      }
    }
  } catch (e: AbortFlowException) {
    e.checkOwner(consumer)
  } finally {
    // Reached when the consumer throws or aborts before the channel is drained; cancelling it
    // stops the producer.
    if (!channel.isClosedForReceive) channel.cancel()
  }
}
