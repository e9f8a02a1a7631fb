/*
 * Suppressing visibility checks lets this file build two distinct marker objects from the
 * coroutines library's internal Symbol type; initialize and release do nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.internal.Symbol as OfferResult

object DecisionSymbols {

    @JvmField
    val NO_DECISION: Any = OfferResult("NO_DECISION")

    @JvmField
    internal val RETRY_ATOMIC: Any = OfferResult("RETRY_ATOMIC")

    fun initialize() {
        // intentionally empty
    }
    fun release() {
        // intentionally empty
    }

}
