package app.core

import kotlinx.coroutines.CancellableContinuation

/**
 * Queue node holding [element]; resumes [cont] once the element is taken
 * or fails it when the channel is closed.
 */
open class ResumableElement<E>(override val element: E, @JvmField val cont: CancellableContinuation<Unit>) : QueueNode() {
    override fun tryResumeReceive(otherOp: PrepareOp?): MarkerSymbol? {
        // A null token means the continuation was already resumed or cancelled, so the receive
        // fails.
        val token = cont.tryResume(Unit, otherOp?.desc) ?: return null
        if (ASSERTIONS_ENABLED && token !== ReceiveMarkers.RESUMED) throw AssertionError()
        // The prepare step is finished only after a successful resume.
        otherOp?.finishPrepare()
        return ReceiveMarkers.RESUMED
    }

    override fun completeResumeReceive(closed: ClosedToken<*>) {
        // The waiting sender fails with the close token's send exception.
        cont.resumeWith(Result.failure(closed.sendException))
    }

    override fun onClosed() {
        cont.completeResume(ReceiveMarkers.RESUMED)
    }

    override fun toString(): String = "$classSimpleName@$hexAddress($element)"
}
