package app.core

/**
 * A cell that a collector shares with the operator around it: the value the collector last kept.
 */
class FlowState<T> {
    @JvmField
    var value: T? = null
}
