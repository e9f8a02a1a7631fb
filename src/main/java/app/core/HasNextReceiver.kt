/*
 * Waits for a hasNext answer from a channel. The continuation is resumed with true when a sender
 * hands over an element. It is resumed with false when the channel closed without a cause, and
 * with the receive exception otherwise.
 */
package app.core

import kotlin.jvm.JvmField
import kotlinx.coroutines.CancellableContinuation

open class HasNextReceiver<E>(
    @JvmField val channel: ChannelImpl<E>,
    @JvmField val cont: CancellableContinuation<Boolean>
) : AbstractSender<E>() {

    override fun onReceiveClosed(closedChannel: ClosedChannel<*>) {
        // A null result means the continuation could not be claimed, so nothing is dequeued and no
        // resume completes.
        val tryResume = if (closedChannel.closeCause == null) cont.tryResume(false) else cont.tryResumeWithException(closedChannel.receiveException)
        if (tryResume != null) {
            channel.onReceiveDequeued(closedChannel)
            cont.completeResume(tryResume)
        }
    }

    override fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? {
        val function1 = channel.channel.onUndeliveredElement
        if (function1 != null) {
            return bindCancellationFun(function1, element, cont.context)
        }
        return null
    }

    override fun toString(): String {
        return "ReceiveHasNext@" + identityHashHex(this)
    }

    override fun resumeReceive(element: E) {
        channel.onReceiveDequeued(element)
        cont.completeResume(ReceiveMarkers.RESUME_TOKEN)
    }

    override fun tryResumeSend(element: E, operationRecord: OperationRecord?): OfferResult? {
        // The undelivered-element handler, if the channel has one, is passed along with the resume
        // value true.
        val tryResume = cont.tryResume(true, operationRecord?.desc, onUndeliveredElement(element))
        if (tryResume == null) {
            return null
        }
        if (assertionsEnabled() && tryResume !== ReceiveMarkers.RESUME_TOKEN) {
            throw AssertionError()
        }
        // Preparation is finished only after the resume has been claimed.
        operationRecord?.finishPrepare()
        return ReceiveMarkers.RESUME_TOKEN
    }
}
