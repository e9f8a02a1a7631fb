/*
 * Adapts a channel to a suspending iterator. hasNext first polls the channel; only when the
 * channel is empty does it suspend on a queued receiver, and it keeps whatever it found in
 * nextValue. next hands out that value and resets the slot to NO_VALUE. A closed-channel token in
 * nextValue makes hasNext return false or throw the close cause, and makes next throw, so callers
 * must call hasNext before each next.
 */
package app.core

class ChannelIteratorImpl<E>(
    /**
     * The channel to iterate over.
     */
    @JvmField
    val channel: StateOwner<E>
) : FlowIterator<E> {
    /**
     * Last value polled from [channel], or [OfferResult2.NO_VALUE] when none is pending.
     */
    var nextValue: Any? = OfferResult2.NO_VALUE

    override fun hasNext(continuation: ContinuationCallback<in Boolean>): Any? {
        val result = nextValue
        // A value kept by an earlier hasNext is reused, so calling hasNext again without next
        // pulls nothing more from the channel.
        if (result !== OfferResult2.NO_VALUE) return hasNextResult(result)

        // Poll the channel; suspend only when nothing is available yet.
        this.nextValue = channel.poll()

        if (this.nextValue !== OfferResult2.NO_VALUE) return hasNextResult(this.nextValue)

        return hasNextSuspend(continuation)
    }

    /**
     * A closed token gives false for a normal close and throws the recovered receive exception
     * when a cause is set; any other stored value means an element is ready.
     */
    private fun hasNextResult(hasNextResult: Any?): Boolean {
        if (hasNextResult is ClosedChannel<*>) {
            if (hasNextResult.closeCause != null) throw StackTraces.recover(hasNextResult.getReceiveException())
            return false
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    private fun hasNextSuspend(continuation: ContinuationCallback<in Boolean>): Any? {
        val cancellable = ReusableContinuations.obtain(CoroutineMarkers.intercepted(continuation))
        val receive = HasNextReceiver(this, cancellable)
        // Loops until the receiver is queued or a poll finds an element or a close; a poll that
        // returns NO_VALUE retries the enqueue.
        while (true) {
            if (channel.enqueueReceive(receive)) {
                channel.removeReceiveOnCancel(cancellable, receive)
                break
            }
            val result = channel.poll()
            nextValue = result
            if (result is ClosedChannel<*>) {
                val outcome: Any? = if (result.closeCause == null) {
                    false
                } else {
                    ResultSupport.createFailure(result.getReceiveException())
                }
                cancellable.resumeWith(ResultBox.box(outcome))
                break
            }
            if (result !== OfferResult2.NO_VALUE) {
                // If the channel has an undelivered-element handler, it is bound to the polled
                // element and the continuation's context and passed along with the true result.
                val handler = channel.undeliveredHandler
                cancellable.resume(
                    true,
                    if (handler != null) Cancellations.bindHandler(handler, result as E, cancellable.context) else null
                )
                break
            }
        }
        // This is either the suspended marker, which is then probed against the caller's
        // continuation, or an outcome already delivered inside the loop.
        val outcome = cancellable.getResult()
        if (outcome === CoroutineMarkers.suspendedMarker()) {
            SuspensionProbe.probe(continuation)
        }
        return outcome
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        val result = nextValue
        return when {
            // The closed token is never cleared here, so every later next throws again.
            result is ClosedChannel<*> -> throw StackTraces.recover(result.getReceiveException())
            result !== OfferResult2.NO_VALUE -> {
                this.nextValue = OfferResult2.NO_VALUE // mark the value as consumed
                return result as E
            }
            else -> throw IllegalStateException("'hasNext' should be called prior to 'next' invocation")
        }
    }
}
