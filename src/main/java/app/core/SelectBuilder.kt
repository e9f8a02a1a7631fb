/*
 * Lets a select clause register itself with a SelectInstance, given a parameter and a suspending
 * block that produces the result.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

interface SelectBuilder<in Q, P> {
    @InternalCoroutinesApi
    fun <R> registerClause(select: SelectInstance<R>, param: Q, block: suspend (P) -> R)
}
