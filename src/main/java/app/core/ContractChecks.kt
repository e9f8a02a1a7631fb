/*
 * Two private inline-only condition helpers, one of which takes a lazily built message; the
 * suppression allows the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

object ContractChecks {
    
    @kotlin.internal.InlineOnly
    private inline fun requireCondition(condition: Boolean) {
    }
    
    @kotlin.internal.InlineOnly
    private inline fun requireWithMessage(condition: Boolean, message: () -> Any) {
    }
}
