/*
 * Describes an atomic insertion of queueNode directly before affectedNode in a linked node
 * structure. The node to link after is found through Node.prevNodeFor. updatedNext wires queueNode
 * between that node and affectedNode and returns it as the new next link. finishOnSuccess
 * completes the add, and finishPrepare records the prepared node once.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class NodeRemoveOp<out T : Node>(
    @JvmField val affectedNode: Node,
    @JvmField val queueNode: T
) : AtomicOp() {

    companion object {
        private val affectedNodeUpdater =
            AtomicReferenceFieldUpdater.newUpdater(NodeRemoveOp::class.java, Any::class.java, "_affectedNode")
    }

    // Set once by finishPrepare, read through preparedNode
    @Volatile
    private var _affectedNode: Any? = null

    init {
        // The queued node must not be linked to any other node yet
        if (Debug.assertionsEnabled() && !(queueNode.next === queueNode && queueNode.prev === queueNode)) {
            throw AssertionError()
        }
    }

    /**
     * The operation must retry once the neighbour's next is no longer affectedNode, because the
     * insertion point has then changed.
     */
    override fun retry(affected: Node, next: Any): Boolean {
        return next !== affectedNode
    }

    final override fun takeAffectedNode(op: OperationDescriptor): Node? {
        return Node.prevNodeFor(affectedNode, op)
    }

    override fun finishOnSuccess(affected: Node, next: Node) {
        Node.completeAdd(queueNode, affectedNode)
    }

    /**
     * Each CAS expects the self-link set at construction, so it only takes effect while queueNode
     * is still unlinked.
     */
    override fun updatedNext(affected: Node, next: Node): Any {
        // Link the queued node between affected and affectedNode
        Node.prevUpdater.compareAndSet(queueNode, queueNode, affected)
        Node.nextUpdater.compareAndSet(queueNode, queueNode, affectedNode)
        return queueNode
    }

    final override fun preparedNode(): Node? {
        return _affectedNode as Node?
    }

    final override fun originalNext(): Node? {
        return affectedNode
    }

    override fun finishPrepare(prepareOp: PrepareOp) {
        // The CAS from null keeps only the first prepared node; later calls leave it as it is.
        affectedNodeUpdater.compareAndSet(this, null, prepareOp.affected)
    }

}
