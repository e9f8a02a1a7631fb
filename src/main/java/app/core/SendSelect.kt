/*
 * Queue node for one pending send that a select clause has registered on a broadcast channel. A
 * matching receive calls tryResumeReceive, which tries to win the select. If the channel closes,
 * completeResumeReceive makes the select fail with the channel's send exception. dispose unlinks
 * the node and gives the element to the channel's undelivered-element handler.
 */
package app.core

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.channels.SendChannel

class SendSelect<E, R>(
    override val element: E,
    @JvmField val channel: BroadcastChannelBase<E>,
    @JvmField val select: SelectInstance<R>,
    @JvmField val block: suspend (SendChannel<in E>) -> R
) : QueueNode(), DisposableHandle {

    /**
     * The result of trySelect is cast to OfferResult, so a null means this select did not accept
     * the receive.
     */
    override fun tryResumeReceive(receive: OperationRecord?): OfferResult? =
        select.trySelect(receive) as OfferResult?

    override fun completeResumeReceive(closed: ClosedChannel<*>) {
        // The close error is reported only if this call is the one that chooses this select.
        if (select.trySelect(null) != null) select.resumeSelectCancellableWithException((closed.getSendException()))
    }

    override fun dispose() {
        // Only the call that actually unlinks the node triggers undeliver, so the element reaches
        // the handler once at most.
        if (remove()) undeliver()
    }

    override fun onClosed() {
        block.startBlock(channel, select.completion)
    }

    override fun undeliver() {
        // Nothing happens when the channel has no undelivered-element handler.
        channel.onUndeliveredElement?.let {
            callUndeliveredElement(it, element, select.completion.context)
        }
    }

    override fun toString(): String = "SendSelect@${hexAddress()}($element)[$channel, $select]"
}
