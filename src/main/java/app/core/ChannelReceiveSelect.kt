/*
 * A channel receiver registered by a select clause, which reports either a delivered element or
 * the channel's close back through the select instance and the stored block. The receiveMode value
 * of 0, 1 or 2 decides whether a close throws, gives null or is wrapped in a ChannelResult, and
 * whether a delivered element is wrapped.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.SelectInstance

internal class ChannelReceiveSelect<R, E>(@JvmField val channel: StateOwner<E>, @JvmField val select: SelectInstance<R>, @JvmField val block: BinaryFunction<Any?, Continuation<R>, Any?>, @JvmField val receiveMode: Int) : AbstractSender<E>(), DisposableHandle {

    override fun tryResumeSend(element: E, idempotent: PrepareOp?): Symbol? = select.cuhon(idempotent) as Symbol?
    override fun resumeSend(closed: ClosedChannel<*>) {
        if (!select.oxhfw()) return
        when (receiveMode) {
            // throw when the channel is closed
            0 ->
                select.palmg(closed.receiveException)
            // hand the close over as a result
            2 ->
                block.delegate(ChannelResult<R>(ClosedFailure(closed.closeCause)), select.qxpux())
            // null when closed normally, throw otherwise
            1 -> {
                if (closed.closeCause == null)
                    block.delegate(null, select.qxpux())
                else
                    select.palmg(closed.receiveException)
            }
        }
    }
    override fun dispose() {
        // The channel is told about the dequeue only when remove() reports that this receiver was
        // actually taken out.
        if (remove()) channel.onReceiveDequeued()
    }
    override fun onUndeliveredElement(element: E): Function1<Throwable, Unit>? =
        channel.onUndelivered?.bindCancellation(element, select.qxpux().context)

    override fun toString(): String = "ReceiveSelect@${hexAddress(this)}[$select,receiveMode=$receiveMode]"
    override fun resumeReceive(element: E) {
        // The undelivered-element handler travels with the element, bound to the select's context,
        // or is null when the channel has none.
        block.delegate(
            if (receiveMode == 2) ChannelResult<E>(element)
            else element, select.qxpux(), onUndeliveredElement(element))
    }
}
