/*
 * Helpers for a channel-based lock. runLocked sends a token, runs the block and releases with that
 * same token. Shared OfferResult and LockState singletons mark lock outcomes.
 */
package app.core

object LockHelpers {
    private val lockFail = OfferResult("LOCK_FAIL")
    private val unlockFail = OfferResult("UNLOCK_FAIL")
    private val selectSuccess = OfferResult("SELECT_SUCCESS")
    private val locked = OfferResult("LOCKED")
    private val unlocked = OfferResult("UNLOCKED")

    /**
     * Each LockState wraps the matching shared result, so each getter returns one fixed instance.
     */
    private val lockedState = LockState(locked)
    private val unlockedState = LockState(unlocked)

/** Runs [block] while holding the lock of [channel] for [token]. */

    suspend fun <T> runLocked(channel: Channel, token: Any? = null, block: NoArgFunction<T>): T {
        // This call sits before try, so if sendSuspend throws, the release in finally is skipped.
        channel.sendSuspend(token)
        try {
            return block.invoke()
        } finally {
            // Runs both on normal return and when block throws, always with the token passed in.
            channel.cancelInternal(token)
        }
    }

/** Creates a lock, optionally already locked. */

    fun createLock(locked: Boolean = false): Channel = LockChannel(locked)

    fun getLockFail(): OfferResult = lockFail
    fun getUnlockFail(): OfferResult = unlockFail
    fun getSelectSuccess(): OfferResult = selectSuccess

    fun getLocked(): OfferResult = locked
    fun getUnlocked(): OfferResult = unlocked

    fun getLockedState(): LockState = lockedState
    fun getUnlockedState(): LockState = unlockedState

/** Extension form of [runLocked]. */

    suspend inline fun <T> Channel.withLock(value: Any?, block: NoArgFunction<T>): T =
        runLocked(this, value,  block)
}
