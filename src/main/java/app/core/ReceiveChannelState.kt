package app.core

import io.reactivex.Observable

/**
 * The app's lifecycle controller (SessionPolicyImpl): on the way to the foreground it may prompt
 * for the PIN login unless a screen suppresses that, and it announces each check on the waiter.
 */
interface ReceiveChannelState {
    fun getReceiveWaiter(): Observable<Any>
    fun isEmpty(): Boolean
    fun isSuppressed(): Boolean
    fun setSuppressed(suppressed: Boolean)
    fun maybePrompt()
    fun close()

    /**
     * The start screen holds the prompt back while it is active; when it ends, the held-back check runs. A start
     * screen that finishes before it starts (a link's, over the running app) held nothing back.
     */
    fun setActive(active: Boolean) {
        val heldBack = isSuppressed()
        setSuppressed(active)
        if (!active && heldBack) maybePrompt()
    }

    fun onForeground() = maybePrompt()
}
