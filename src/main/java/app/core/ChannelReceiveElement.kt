/*
 * Wraps one element for handing to a waiting MessageSink. tryResumeReceive offers it and maps the
 * sink's answer to a token, and completeResumeReceive passes a ClosedChannel through, rejects
 * non-sinks and returns null otherwise.
 */
package app.core

import kotlin.jvm.JvmField

class ChannelReceiveElement<E>(
    @JvmField val element: E,
    cont: ReceiveContext
) : ReceiveElementBase<MessageSink<in E>>(cont) {
    override fun tryResumeReceive(otherOp: OperationRecord): Any? {
        @Suppress("UNCHECKED_CAST")
        val token = (otherOp.node as MessageSink<E>).tryAccept(element, otherOp)
        if (token != null) {
            // A null from tryAccept means the sink declined, reported as NO_TOKEN; RETRY_ATOMIC is
            // passed on for the caller to retry, and the resume token yields null.
            if (token === RETRY_ATOMIC) return RETRY_ATOMIC
            if (DebugChecks.assertionsEnabled() && token !== ReceiveMarkers.RESUME_TOKEN) {
                throw AssertionError()
            }
            return null
        } else {
            return NO_TOKEN
        }
    }

    override fun completeResumeReceive(node: QueueNode): Any? = when (node) {
        is ClosedChannel -> node
        !is MessageSink<*> -> SEND_REJECTED
        else -> null
    }
}
