/*
 * A Resource segment claims this slot by issuing it a token, and -1 means the slot is free;
 * release resets the slot and returns the segment's waiters for the old token, so a claim must
 * come first.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

class CancellableSlot : BaseSlot<Resource<*>>() {

    @JvmField var continuation: Continuation<Unit>? = null

    /**
     * Any non-negative value is a token issued by the segment.
     */
    @JvmField var token: Long = -1L

    override fun tryClaim(segment: Resource<*>): Boolean {
        // A slot that is already claimed refuses a second claim and keeps its current token.
        if (token >= 0) return false
        token = segment.nextToken()
        return true
    }

    override fun release(segment: Resource<*>): Array<Continuation<Unit>?> {
        // Debug-only invariant: a slot is released only after it was claimed.
        if (DebugSettings.assertionsEnabled() && token < 0) {
            throw AssertionError()
        }
        val oldToken = token
        token = -1L
        continuation = null
        return segment.takeWaiters(oldToken)
    }
}
