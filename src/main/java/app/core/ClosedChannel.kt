/*
 * Queue node standing for a closed channel, answering both send and receive sides. Offer and poll
 * results are this node itself. Resume attempts always succeed with RESUME_MARKER after completing
 * any pending prepare operation, and the completion callbacks do nothing. The exceptions expose
 * the stored close cause, or a fresh default exception when none was given.
 */
package app.core

import kotlin.jvm.JvmField

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Represents closed channel.
 */
internal class ClosedChannel<E>(
    @JvmField val closeCause: Throwable?
) : QueueNode(), MessageSink<E> {
    override val offerResult get() = this
    override fun tryResumeSend(otherOp: PrepareOperation?): TokenSymbol? =
        ChannelTokens.RESUME_MARKER.also { otherOp?.completePrepare() }
    override fun completeResumeSend() {}
    /**
     * With debug assertions enabled this throws AssertionError; otherwise the notification is
     * ignored.
     */
    override fun onSendClosed(closed: ClosedChannel<*>) {
        if (DebugFlags.assertionsEnabled()) throw AssertionError()
    }
    override val pollResult get() = this
    override fun tryResumeReceive(value: E, otherOp: PrepareOperation?): TokenSymbol? =
        ChannelTokens.RESUME_MARKER.also { otherOp?.completePrepare() }
    override fun completeResumeReceive(value: E) {}
    /**
     * When closeCause is null, each read builds a new exception instance.
     */
    val receiveException: Throwable
        get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")
    val sendException: Throwable
        get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    override fun toString() = "Closed@${TextUtils2.identityHashHex(this)}[$closeCause]"
}
