package app.core

/**
 * Stands in the next field of a removed LockFreeNode and refers back to the node that was removed.
 */
internal class RemovedNode(@JvmField val ref: LockFreeNode) {
    override fun toString(): String = "Removed[$ref]"
}
