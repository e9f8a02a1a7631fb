package app.core

/**
 * isDone and isCancelled let callers poll the state without suspending on onAwait.
 */
interface PendingResult<V> : ApiCall<V> {
    val onAwait: AwaitClause<V>

    fun isDone(): Boolean

    fun isCancelled(): Boolean
}
