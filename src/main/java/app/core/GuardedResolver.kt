/*
 * Conditional list-add step tied to a lock, checked against the holder's state when the add is
 * about to happen.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation

class GuardedResolver(
    private val origin: ListNode,
    parent: ListNode,
    private val expectedOwner: Any?,
    private val chain: CancellableContinuation<*>,
    private val scope: LockWaiter,
    private val holder: LockHolder,
    private val payload: Any?
) : ConditionalAddOp(parent) {
    /**
     * Returns null to let the add proceed, or the condition-false marker to abort; the check uses
     * identity, not equals.
     */
    override fun resolve(request: ListNode): Any? {
        // Proceed only while the holder still has the expected state
        return if (holder.state === expectedOwner) null else SuspendMarker.conditionFalse()
    }
}
