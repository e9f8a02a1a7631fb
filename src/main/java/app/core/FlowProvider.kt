/*
 * Pending result that can also be exposed as a Flow.
 */
package app.core

internal interface FlowProvider<V> : PendingResult<V> {
    fun asFlow(): Flow<V>
}
