package app.core

import kotlin.jvm.JvmField

internal class AtomicSelectOp(
    @JvmField val node: SelectNode<*>,
    @JvmField val select: AtomicOpDesc
) : ConsensusNode<Any?>() {
    /*
       Sequence number taken when this operation is created.
     */
    private val sequence: Long = OfferFailure.currentSequence().next()

    /**
     * delayMillis returns the creation sequence number, which toString also prints.
     */
    override val delayMillis get() = sequence

    /**
     * Registration runs during construction, so this op is attached to select before any decide
     * call.
     */
    init { select.atomicOp = this }

    /*
       Moves the state of [node] from undecided to this operation.
       Returns null on success or the already-selected marker when another operation won.
     */
    private fun trySelect(): Any? {
        while (true) { // lock-free loop on our state
            val state = node.state
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when {
                state === this -> return null // ok -- we are selected (by ourselves)
                // Another operation's descriptor is installed. After helping it, the loop reads
                // the state again.
                state is Range<*> -> state.convert(node) // help other
                state === OfferFailure.undecided() -> { // state -- can try to select this
                    if (SelectNode.stateUpdater.compareAndSet(node, OfferFailure.undecided(), this))
                        return null // ok, selected
                }
                else -> return OfferFailure.alreadySelected() // not our state -> fail
            }
        }
    }

    // Restores the undecided state if this operation is still installed
    private fun rollbackSelect() { SelectNode.stateUpdater.compareAndSet(node, this, OfferFailure.undecided()) }

    /**
     * A null decision means this op must still claim node. If that claim fails, the
     * already-selected marker is returned and prepare is never called.
     */
    override fun decide(decision: Any?): Any? {
        // Try to quickly decide on this node if it is not decided yet
        if (decision == null) trySelect()?.let { return it }
        // Decide on the descriptor of the underlying atomic operation
        try {
            return select.prepare(this)
        } catch (e: Throwable) {
            // Undo our selection if preparing failed
            if (decision == null) rollbackSelect()
            throw e
        }
    }

    override fun onDecided(trigger: Any?, decision: Any?) {
        applyDecision(decision)
        select.complete(this, decision)
    }

    // Clears the state on success or restores undecided on failure
    private fun applyDecision(decision: Any?) {
        val selected = decision == null
        // finish runs only when this CAS succeeds and the decision is null, so it runs at most
        // once per op.
        if (SelectNode.stateUpdater.compareAndSet(node, this, if (selected) null else OfferFailure.undecided()) && selected) {
            SelectNode.finish(node)
        }
    }

    override fun toString() = "AtomicSelectOp(sequence=$delayMillis)"
}
