/*
 * Base for two-phase atomic updates of a ListNode's next reference, driven by an AtomicOperation.
 * prepare locates the affected node and swaps its next reference for an OperationRecord by
 * compare-and-set, helping or deferring to any other operation it finds there. finalize then swaps
 * the operation out again. On success it installs the subclass's new next value from
 * prepare(affected, next), and on failure it restores the expected next. Subclasses supply the
 * target node, the expected next and hooks for failure checks and completion.
 */
package app.core

abstract class ListAtomicOp : AtomicDescriptor() {
    abstract val targetNode: ListNode?
    abstract val expectedNext: ListNode?

    abstract fun finishOnSuccess(affected: ListNode, next: ListNode)

    open fun finishPrepareNext(op: Operation): ListNode? = targetNode!!
    open fun checkFailure(affected: ListNode): Any? = null
    open fun affects(affected: ListNode, next: Any): Boolean = false
    open fun onNodeRemoved(affected: ListNode) {}

    open fun onPrepared(record: OperationRecord): Any? {
        completePrepare(record)
        return null
    }

    abstract fun prepare(affected: ListNode, next: ListNode): Any
    abstract fun completePrepare(record: OperationRecord)

    // Installs an OperationRecord as the target node's next, helping other operations or retrying on conflicts.
    override fun prepare(op: AtomicOperation<*>): Any? {
        while (true) {
            // A null node means the target cannot be located yet, so the whole operation is asked
            // to retry.
            val affected = finishPrepareNext(op) ?: return ATOMIC_RETRY
            val next = affected.rawNext
            // Finding this operation already installed, or an outcome already decided, means
            // another thread finished the preparation.
            if (next === op) return null
            if (op.isDecided) return null
            if (next is Operation) {
                // If this operation is earlier than the one installed, it returns a retry.
                // Otherwise it completes the installed operation on this node and reads the node
                // again.
                if (op.isEarlierThan(next)) return ATOMIC_RETRY
                next.perform(affected)
                continue
            }
            val failure = checkFailure(affected)
            if (failure != null) return failure
            if (affects(affected, next)) continue
            // Past the Operation check, next is a plain node, and the record keeps it so that it
            // can be restored.
            val record = OperationRecord(affected, next as ListNode, this)
            if (ListNode.topUpdater.compareAndSet(affected, next, record)) {
                try {
                    val result = record.perform(affected)
                    // PREPARED_REMOVED sends the loop round to locate the node again.
                    if (result === PREPARED_REMOVED) continue
                    if (assertionsEnabled() && result != null) throw AssertionError()
                    return null
                } catch (e: Throwable) {
                    // Removes the record only if it is still installed, then rethrows, so the node
                    // is not left pointing at an abandoned record.
                    ListNode.topUpdater.compareAndSet(affected, record, next)
                    throw e
                }
            }
        }
    }

    override fun finalize(op: AtomicOperation<*>, failure: Any?) {
        val success = failure == null
        // A missing target or expected next is tolerated on failure; with assertions enabled, a
        // success without them is an error.
        val affected = targetNode ?: run {
            if (assertionsEnabled() && success) throw AssertionError()
            return
        }
        val next = expectedNext ?: run {
            if (assertionsEnabled() && success) throw AssertionError()
            return
        }
        val update: Any = if (success) prepare(affected, next) else next
        // The swap succeeds only while op is still installed, and finishOnSuccess runs only when
        // this call's swap succeeded.
        if (ListNode.topUpdater.compareAndSet(affected, op, update) && success) finishOnSuccess(affected, next)
    }
}
