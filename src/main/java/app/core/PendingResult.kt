/*
 * Extends ApiCall with a select clause for awaiting its value, plus checks for completion and
 * cancellation.
 */
package app.core

import kotlinx.coroutines.selects.SelectClause1

interface PendingResult<V> : ApiCall<V> {
    val onAwait: SelectClause1<V>

    fun isDone(): Boolean

    fun isCancelled(): Boolean
}
