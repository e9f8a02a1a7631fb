/*
 * Base for ranges that expose an optional consensus node, order by its delay, and convert
 * messages.
 */
package app.core

abstract class Range {

    abstract fun consensusNode(): ConsensusNode<*>?

    fun isBefore(other: Range): Boolean {
        // Returns false if either node is null; equal delays give false in both directions.
        val thisWhen = consensusNode() ?: return false
        val otherWhen = other.consensusNode()

        val isBeforeOther = otherWhen != null &&
                thisWhen.delayMillis < otherWhen.delayMillis

        return isBeforeOther
    }

    abstract fun convert(message: Any?): Any?

    override fun toString() = "${classSimpleName(this)}@${identityHashHex(this)}"

}
