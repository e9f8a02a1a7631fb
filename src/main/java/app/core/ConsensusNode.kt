/*
 * A one-shot decision holder. _consensus starts as NO_DECISION and tryDecide sets it by
 * compare-and-set, so the first decision stored wins and later attempts get that value back.
 * convert computes a decision only while undecided, then passes the winning value to onDecided.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
abstract class ConsensusNode<T> : Range() {
    companion object {
        // Looked up by name, so the backing field must stay "_consensus".
        private val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode::class.java, Any::class.java, "_consensus") as AtomicReferenceFieldUpdater<ConsensusNode<*>, Any?>
    }

    override fun consensusNode(): ConsensusNode<*> = this

    final override fun convert(affected: Any?): Any? {
        val defaultValue = _consensus
        // While undecided, decide runs and its result goes through tryDecide, where a decision
        // another thread stored first is returned instead.
        val old = if (defaultValue === DecisionSymbols.NO_DECISION) tryDecide(decide(affected as T)) else defaultValue

        onDecided(affected as T, old)
        return old
    }

    abstract fun onDecided(affected: T, old: Any?)

    abstract fun decide(affected: T): Any?

    open val delayMillis: Long
        get() = 0L

    @Volatile
    private var _consensus: Any? = DecisionSymbols.NO_DECISION

    val consensus: Any?
        get() = _consensus

    val decided: Boolean
        get() = _consensus !== DecisionSymbols.NO_DECISION

    fun tryDecide(decision: Any?): Any? {
        // NO_DECISION can never be stored as a decision, since the node would stay undecided.
        if (DebugFlags.assertionsEnabled() && decision === DecisionSymbols.NO_DECISION) {
            throw AssertionError()
        }

        val current = _consensus

        if (current !== DecisionSymbols.NO_DECISION) {
            return current
        }

        if (consensusUpdater.compareAndSet(this, DecisionSymbols.NO_DECISION, decision)) {
            return decision
        }

        // The compare-and-set failed, so another thread stored a decision meanwhile; return that
        // one.
        return _consensus
    }
}
