/*
 * Shared sentinel results and boolean states for completion handling, plus helpers that wrap an
 * Incomplete state in a ValueHolder and unwrap it again; every other value passes through both
 * helpers unchanged.
 */
package app.core

private const val STATE_EMPTY = 0

private const val STATE_ONE = 1

private const val STATE_CANCELLED = -1

val completingAlready = OfferResult("COMPLETING_ALREADY")
val completingRetry = OfferResult("COMPLETING_RETRY")
@JvmField
val completingWaitingChildren = OfferResult("COMPLETING_WAITING_CHILDREN")
val tooLateToCancel = OfferResult("TOO_LATE_TO_CANCEL")

val SEALED = OfferResult("SEALED")

val falseState = BooleanState(false)
val trueState = BooleanState(true)

/**
 * Boxes incomplete state as [ValueHolder].
 */
fun Any?.boxState(): Any? = if (this is Incomplete) ValueHolder(this) else this
/**
 * Unboxes [ValueHolder] marked as [incomplete][ValueHolder.incomplete].
 */
fun Any?.unboxState(): Any? = if (this is ValueHolder && this.incomplete != null)
    /**
     * A ValueHolder whose incomplete is null is returned as it is, still boxed.
     */
    this.incomplete
else
    this
