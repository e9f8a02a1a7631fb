package app.core

/**
 * The app's lifecycle controller (SessionPolicyImpl): on the way to the foreground it may prompt
 * for the PIN login unless a screen suppresses that, and it announces each check on the waiter.
 */
interface ReceiveChannelState {
    fun getReceiveWaiter(): EventFlow<Any>
    fun isEmpty(): Boolean
    fun isSuppressed(): Boolean
    fun setSuppressed(suppressed: Boolean)
    fun maybePrompt()
    fun close()

    /** The start screen suppresses the prompt while it is active. */
    fun setActive(active: Boolean) = setSuppressed(active)

    fun onForeground() = maybePrompt()
}
