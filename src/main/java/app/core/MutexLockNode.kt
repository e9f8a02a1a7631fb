package app.core

import kotlinx.coroutines.channels.SendChannel

internal class MutexLockNode(private val mutex: SendChannel, override val atomicOp: ConsensusNode<*>) : Range() {
    override fun perform(affected: Any?): Any? {
        // Once the operation is decided the mutex becomes unlocked, otherwise it points at the operation.
        val update: Any = if (atomicOp.isDecided) EMPTY_UNLOCKED else atomicOp
        // Succeeds only while the mutex still points at this node; if another update replaced it,
        // the state is left as is.
        MutexImpl.stateUpdater.compareAndSet(affected as MutexImpl, this, update)
        return null
    }
}
