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
     * Only a successful removal (the element was queued and never received) hands the element to
     * the undelivered handler; a failed removal returns false and calls nothing.
     */
    override fun remove(): Boolean {
        if (!super.remove()) return false
        callOnUndeliveredElement()
        return true
    }
}
