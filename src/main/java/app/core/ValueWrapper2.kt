/*
 * Removal operation carrying the given value boxed.
 */
package app.core

open class ValueWrapper2<E>(owner: ScopeOwner, value: E) : NodeRemoveOp<Boxed<E>>(owner, Boxed<E>(value)) {

    /**
     * Returns the node itself for a MessageSink, OfferResult2.FAILED for a MessageReceiver and
     * null otherwise; a node matching both gets the first branch.
     */
    override fun checkFailure(current: QueueNode): Any? {
        return when (current) {
            is MessageSink -> current
            is MessageReceiver -> OfferResult2.FAILED
            else -> null
        }
    }
}
