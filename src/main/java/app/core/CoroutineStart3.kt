package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Start modes. The lazy entry is the one whose start calls do nothing.
 */
enum class CoroutineStart3 {
    /**
     * Default -- starts the coroutine cancellably.
     */
    DEFAULT,

    /**
     * Lazy -- the coroutine is not started here.
     */
    responsivePauseConcurrency,

    /**
     * Atomic -- starts the coroutine atomically.
     */
    @ExperimentalCoroutinesApi
    responsivePlayConcurrency,

    /**
     * Undispatched -- starts the coroutine undispatched.
     */
    @ExperimentalCoroutinesApi
    UNDISPATCHED;

    /** `true` if this is the lazy start mode. */
    @InternalCoroutinesApi
    val isLazy: Boolean
        get() = this === responsivePauseConcurrency

    /**
     * Starts block with completion according to the mode. The lazy mode returns without starting
     * it.
     */
    @InternalCoroutinesApi
    fun <T> openOutputStreamForWriting(block: suspend () -> T, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> block.startCancellable(completion)
            responsivePlayConcurrency -> block.startAtomically(completion)
            UNDISPATCHED -> block.startUndispatched(completion)
            responsivePauseConcurrency -> Unit // not started here
        }

    /**
     * Same dispatch as above, with receiver passed to the block.
     */
    @InternalCoroutinesApi
    fun <R, T> startWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> block.startCancellableWithReceiver(receiver, completion)
            responsivePlayConcurrency -> block.startAtomicallyWithReceiver(
                receiver,
                completion
            )
            UNDISPATCHED -> block.startUndispatchedWithReceiver(
                receiver,
                completion
            )
            responsivePauseConcurrency -> Unit // not started here
        }
}
