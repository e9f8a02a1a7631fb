package app.core

import kotlin.jvm.JvmField
import kotlinx.coroutines.CancellableContinuation

/**
 * Send element that hands its element to [onUndeliveredElement].
 */
internal class SendElement<E>(
    mesage: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : ResumableElement<E>(mesage, cont) {

    override fun callOnUndeliveredElement() {
        UndeliveredElements.invokeHandler(onUndeliveredElement, pollResult, cont.context)
    }

    /**
     * Only a successful resume hands the element to the undelivered handler; a failed resume
     * returns false and calls nothing.
     */
    override fun tryResumeSend(): Boolean {
        if (!super.tryResumeSend()) return false
        callOnUndeliveredElement()
        return true
    }
}
