/*
 * Finishes a lock-free list removal once the consensus is decided: on success it swaps this op for
 * the placeholder in the node's next pointer, and on failure it puts back the stored next.
 */
package app.core

import kotlin.jvm.JvmField

@PublishedApi
internal abstract class NodeRemovalOp(
    @JvmField val placeholder: LinkedListNode,
) : ConsensusNode<LinkedListNode>() {
    @JvmField var next: LinkedListNode? = null

    override fun onDecided(next: LinkedListNode, failure: Any?) {
        var result: LinkedListNode? = if (failure == null) placeholder else this.next
        if (result != null && LinkedListNode.nextUpdater.compareAndSet(next, this, result)) {
            if (failure == null) {
                // Runs only when the swap succeeded and the decision had no failure.
                placeholder.helpRemovePrevOf(this.next!!)
            }
        }
    }
}
