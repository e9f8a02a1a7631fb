package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public open class LockFreeNode {

    /**
     * The marker is cached per node; a racing thread can at worst create an extra marker wrapping
     * the same node, so lazySet is enough.
     */
    private fun getOrCreateRemoved(): RemovedNode {
        var removed = _removedRef as RemovedNode?
        if (removed == null) {
            removed = RemovedNode(this)
            removedRefUpdater.lazySet(this, removed)
        }
        return removed
    }

    /**
     * A node counts as removed once its next holds a RemovedNode marker.
     */
    public open val isRemoved: Boolean get() = next is RemovedNode

    public fun addNext(
        node: LockFreeNode
    ): Boolean {
        // This succeeds only while this node is alone (next is itself); the new node points back
        // to this both ways.
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, this)
        while (true) {
            val next = next
            if (next !== this) return false // failure -- next changed
            if (nextUpdater.compareAndSet(this, next, node)) break // success
        }
        // added successfully (linearized add), now fix pointers
        node.fixPrev(this)
        return true
    }

    // Links node between this and next, provided this.next is still next.
    @PublishedApi
    internal fun tryAddNext(node: LockFreeNode, next: LockFreeNode): Boolean {
        // lazySet is enough here because the following CAS publishes both links.
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, next)
        if (!nextUpdater.compareAndSet(this, next, node)) return false
        node.fixPrev(next)
        return true
    }

    // Returns 0 if this.next changed, 1 if the node was added, 2 if the operation rejected it.
    @PublishedApi
    internal fun addNextIf(
        node: LockFreeNode,
        next: LockFreeNode,
        condAdd: AddOp
    ): Int {
        prevUpdater.lazySet(node, this)
        nextUpdater.lazySet(node, next)
        condAdd.next = next
        // Installing condAdd instead of node lets other threads see the pending decision through
        // next and help finish it.
        if (!nextUpdater.compareAndSet(this, next, condAdd)) return 0
        // operation installed, now complete it
        return if (condAdd.perform(this) == null) 1 else 2
    }

    @PublishedApi
    internal fun tryRemove(): LockFreeNode? {
        while (true) { // lock-free loop on this
            val next = next
            if (next is RemovedNode) return next.ref
            // A node whose next is itself is not linked; a non-null result makes remove() report
            // failure.
            if (next === this) return next as LockFreeNode // node is not linked to any other node
            val removedRef = (next as LockFreeNode).getOrCreateRemoved()
            // Swapping in the marker is the moment of removal; prev pointers are repaired
            // afterwards.
            if (nextUpdater.compareAndSet(this, next, removedRef)) {
                next.correctPrev(null)
                return null // removed successfully
            }
        }
    }

    @PublishedApi
    internal fun makeAddOp(
        node: LockFreeNode,
        condition: () -> Boolean
    ): AddOp = ConditionAddOp(condition, node, node)

    public fun <T: LockFreeNode> makeCondAddOp(
        node: T,
    ): NodeRemoveOp<T> = NodeRemoveOp(this, node)

    // Current successor; pending operations stored in _next are helped to completion first.
    public val next: Any
        get() {
            while (true) {
                val next = _next
                // Reading next first completes any pending operation, so callers see only nodes or
                // removed markers.
                if (next !is Range) return next
                next.perform(this)
            }
        }

    private fun findNonRemovedPrev(node: LockFreeNode): LockFreeNode {
        var cur = node
        // Removed nodes keep their _prev, so walking back along it reaches a live node.
        while (cur.isRemoved) cur = cur._prev as LockFreeNode
        return cur
    }

    public fun findPrev(): LockFreeNode {
        correctPrev(null)?.let { return it }
        return findNonRemovedPrev(_prev as LockFreeNode)
    }

    // Walks back to the node whose next is this, helping removals and operations on the way,
    // and updates _prev to it. Returns null if this node is removed or op must give way.
    private fun correctPrev(
        op: Range?
    ): LockFreeNode? {
        retry@ while (true) {
            val oldPrev = _prev as LockFreeNode
            var prev = oldPrev
            var last: LockFreeNode? = null // predecessor of prev while walking forward
            while (true) {
                val prevNext = prev._next
                if (prevNext === this) { // found the real predecessor
                    if (oldPrev === prev) return prev
                    // If the CAS on _prev loses a race, the whole walk restarts from the new
                    // _prev.
                    if (!prevUpdater.compareAndSet(this, oldPrev, prev)) continue@retry
                    return prev
                }
                if (this.isRemoved) return null
                if (prevNext === op) return prev
                if (prevNext is Range) {
                    // When op is earlier than the operation found, null is returned without
                    // helping; otherwise the found one is completed and the walk restarts.
                    if (op != null && op.isEarlierThan(prevNext)) return null
                    prevNext.perform(prev)
                    continue@retry
                }
                if (prevNext is RemovedNode) {
                    if (last != null) {
                        // unlink the removed prev from last
                        if (!nextUpdater.compareAndSet(last, prev, prevNext.ref)) continue@retry
                        prev = last
                        last = null
                    } else {
                        // With no forward predecessor known yet, the walk steps further back
                        // through the removed node's _prev.
                        prev = prev._prev as LockFreeNode
                    }
                } else {
                    last = prev
                    prev = prevNext as LockFreeNode
                }
            }
        }
    }

    private fun fixPrev(next: LockFreeNode) {
        while (true) { // lock-free loop on next._prev
            val prev = next._prev
            if (this.next !== next) return // next changed
            // Only the node still right before next may claim next._prev; a changed next ends the
            // loop.
            if (prevUpdater.compareAndSet(next, prev, this)) break // prev update done
        }
        // If this was removed meanwhile, next._prev must not be left pointing at it.
        if (isRemoved) next.correctPrev(null) // ensure next._prev !== this
    }

    // Debug check that this node is linked between prev and next.
    public fun correctNextPrev(prev: LockFreeNode, next: LockFreeNode) {
        // These checks run only when assertionsEnabled is set.
        if (assertionsEnabled && prev !== _prev) throw AssertionError()
        if (assertionsEnabled && next !== _next) throw AssertionError()
    }

    public fun helpRemove() {
        (next as RemovedNode).ref.correctPrev(null)
    }

    public fun removeFirstOrNull(): LockFreeNode? {
        while (true) {
            val first = next as LockFreeNode
            if (first === this) return null
            if (first.remove()) return first
            // Another thread removed first; helping finish its unlinking keeps this loop making
            // progress.
            first.helpRemove()
        }
    }

    public open fun remove(): Boolean = tryRemove() == null

    public fun addLast(node: LockFreeNode) {
        // Linking fails if the tail changed, so findPrev is recomputed on each retry.
        while (!findPrev().tryAddNext(node, this)) { } // retry until linked
    }

    public fun addLastIfPrev(node: LockFreeNode, predicate: (LockFreeNode) -> Boolean): Boolean {
        while (true) {
            val prev = findPrev()
            if (!predicate(prev)) return false
            if (prev.tryAddNext(node, this)) return true
        }
    }

    public fun addLastIf(node: LockFreeNode, condition: () -> Boolean): Boolean {
        val condAdd = ConditionAddOp(condition, node, node)
        while (true) {
            // Result 0 means the tail changed, so the same condAdd is retried on the new
            // predecessor.
            when (findPrev().addNextIf(node, this, condAdd)) {
                1 -> return true
                2 -> return false
            }
        }
    }

    public fun addLastIfPrevAndIf(
        node: LockFreeNode,
        predicate: (LockFreeNode) -> Boolean,
        condition: () -> Boolean
    ): Boolean {
        val condAdd = ConditionAddOp(condition, node, node)
        while (true) {
            val prev = findPrev()
            if (!predicate(prev)) return false
            when (prev.addNextIf(node, this, condAdd)) {
                1 -> return true
                2 -> return false
            }
        }
    }

    // Returns the first node if it matches and is still linked; otherwise removes it and retries.
    @Suppress("UNCHECKED_CAST")
    public fun <T> removeFirstOrPeekIf(predicate: (T) -> Boolean): T? {
        while (true) {
            val first = next as LockFreeNode
            if (first === this) return null
            if (predicate(first as T) && !first.isRemoved) return first as T
            // A null result means this call did the removal, so first is returned; otherwise the
            // other removal is helped along.
            val following = first.tryRemove() ?: return first as T
            following.helpRemovePrev()
        }
    }

    @PublishedApi
    internal fun helpRemovePrev() {
        var node = this
        while (true) {
            val next = node.next
            if (next !is RemovedNode) {
                node.correctPrev(null)
                return
            }
            node = next.ref
        }
    }

    public val nextNode: LockFreeNode get() = next.unwrap()

    public fun makeListIterator(): NodeIterator<LockFreeNode> = NodeIterator(this)

    public open fun getNextIfRemoved(): LockFreeNode? = (next as? RemovedNode)?.ref

    public override fun toString(): String = "${this::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}"

    companion object {
        /**
         * Field updaters give CAS on plain volatile fields without an extra atomic object per
         * node.
         */
        private val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next")
        private val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev")
        private val removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_removedRef"
        )
    }

    // INITIALIZATION STATE
    @Volatile private var _next: Any = this // LockFreeNode | RemovedNode | Range
    /**
     * Both links start as this, so an unlinked node is its own neighbour on either side.
     */
    @Volatile private var _prev: Any = this // LockFreeNode
    @Volatile private var _removedRef: Any? = null // lazily cached removed ref to this
}
