package app.core

/**
 * Returns null while [condition] is ready, otherwise the failure marker.
 */
class ConditionalPoll(private val parent: Node, node: Node, private val condition: BroadcastChannelBase) : ConsensusNode(node) {

    /**
     * The condition is read on every call; the node argument does not change the result.
     */
    override fun pollOrSuspend(node: Node): Any? = if (condition.isReady) null else CONDITION_FAILED
}
