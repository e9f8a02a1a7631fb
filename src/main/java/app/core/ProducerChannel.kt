/*
 * Implements a send channel that is constructed inactive and whose producer coroutine body takes
 * this channel as both receiver and completion. onStart hands that unstarted body to
 * Dispatcher.startCancellable. Each send, offer, select and close calls checkStarted around
 * delegating to the base channel.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.channels.SendChannel

class ProducerChannel<E>(
  context: CoroutineContext,
  channel: ChannelRef<E>,
  block: BinaryFunction<in EventChannel<E>, in Continuation<Unit>, Any?>
) : AbstractChannel<E>(context, channel, active = false), SelectBuilder<E, SendChannel<E>> {

  /**
   * Built with this channel as both receiver and completion; createUnintercepted does not start
   * it, and onStart is the only place here that does.
   */
  private var producerJob = CoroutineIntrinsics.createUnintercepted(block, this, this)

  override fun <R> select(param: SelectInstance<R>, element: E, block: BinaryFunction<in SendChannel<E>, in Continuation<R>, Any?>) {
    checkStarted()
    // super.getChannel() reaches the base implementation, since the override below returns this
    // and would not delegate.
    super.getChannel().select(param, element, block)
  }

  override fun getChannel(): SelectBuilder<E, SendChannel<E>> = this
  override fun offer(element: E): Boolean {
    checkStarted()
    return super.offer(element)
  }

  override suspend fun send(element: E) {
    checkStarted()
    return super.send(element)
  }

  override fun onStart() {
    Dispatcher.startCancellable(producerJob, this)
  }

  override fun close(cause: Throwable?): Boolean {
    // The base close runs first, so its result is kept even though checkStarted is called
    // afterwards.
    val result = super.close(cause)
    checkStarted()
    return result
  }
}
