/*
 * Wraps a continuation so that resuming it goes through a CoroutineDispatcher. Resuming either
 * stores the result in _state and dispatches this object as a task, which reads it back through
 * takePendingResult, or runs the continuation inline on the thread's event loop. When an
 * unconfined loop is already active, it queues instead. A separate volatile slot, changed by
 * compare-and-set through a field updater, holds null, REUSABLE_CLAIMED, a reusable
 * CancellableContinuationImpl, or a postponed cancellation cause.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

internal class DispatchedContinuation<in T>(
    @JvmField
    val dispatcher: CoroutineDispatcher,
    @JvmField
    val continuation: Continuation<T>
) : DispatchedTask<T>(-1), CoroutineStackFrame, Continuation<T> {
    /**
     * Result waiting for the dispatched run; UNDEFINED means nothing is pending.
     */
    @JvmField
    var _state: Any? = UNDEFINED
    override val callerFrame: CoroutineStackFrame? = continuation as? CoroutineStackFrame
    override val stackTraceElement: StackTraceElement? get() = null

    /**
     * Computed once from the context and passed to updateThreadContext on every inline resume.
     */
    @JvmField
    val countOrElement: Any = threadContextElements(context)

    /**
     * Must stay volatile, since AtomicReferenceFieldUpdater rejects non-volatile fields.
     */
    @Volatile
    private var _reusableCancellableContinuation: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    val reusableCancellableContinuation: CancellableContinuationImpl<*>?
        get() = _reusableCancellableContinuation as? CancellableContinuationImpl<*>

    /**
     * An empty slot gives false, and a stored continuation gives true only if it is this consumer;
     * any other state gives true.
     */
    fun isReusable(consumer: CancellableContinuationImpl<*>): Boolean {
        val state = _reusableCancellableContinuation ?: return false
        if (state is CancellableContinuationImpl<*>) return state === consumer
        return true
    }

    /**
     * Puts cc into a claimed slot and returns null, retrying if the compare-and-set loses a race.
     * An empty slot also returns null, and a stored continuation fails as an inconsistent state.
     */
    fun tryClaim(cc: CancellableContinuationImpl<*>): Throwable? {
        while (true) {
            val state = _reusableCancellableContinuation
            if (state === REUSABLE_CLAIMED) {
                if (reusableCancellableContinuationUpdater.compareAndSet(this, REUSABLE_CLAIMED, cc)) return null
                continue
            }
            if (state == null) return null
            if (state !is Throwable) error("Inconsistent state $state")
            // A postponed cancellation cause is handed back and the slot is cleared
            require(reusableCancellableContinuationUpdater.compareAndSet(this, state, null))
            return state
        }
    }

    override fun cancelCompletedResult(takenState: Any?, cause: Throwable) {
        if (takenState is CompletedWithCancellation) {
            takenState.onCancellation(cause)
        }
    }

    /**
     * When the context has an inactive Job, resumes with that Job's cancellation exception and
     * returns true, so the caller skips the normal resume; with no Job it returns false.
     */
    internal inline fun resumeCancelled(state: Any?): Boolean {
        val job = context[Job]
        if (job != null && !job.isActive) {
            val cause = job.getCancellationException()
            cancelCompletedResult(state, cause)
            resumeWith(Result.failure(cause))
            return true
        }
        return false
    }

    fun dispatchYield(context: CoroutineContext, value: T) {
        _state = value
        resumeMode = 1
        dispatcher.dispatchYield(context, this)
    }

    /**
     * Unlike resumeWith, this uses mode 1, converts the result with onCancellation, and on the
     * inline path checks resumeCancelled before resuming.
     */
    internal fun resumeCancellableWith(
        result: Result<T>,
        onCancellation: ((cause: Throwable) -> Unit)?
    ) {
        val state = result.toState(onCancellation)
        if (dispatcher.isDispatchNeeded(context)) {
            _state = state
            resumeMode = 1
            dispatcher.dispatch(context, this)
        } else {
            assertionsEnabled()
            val eventLoop = ThreadLocalEventLoop.eventLoop
            if (eventLoop.isUnconfinedLoopActive) {
                // An unconfined loop is already running on this thread, so the task is queued on it
                _state = state
                resumeMode = 1
                eventLoop.dispatchUnconfined(this)
            } else {
                eventLoop.incrementUseCount(true)
                try {
                    if (!resumeCancelled(state)) {
                        resumeUndispatchedWith(result)
                    }
                    // Drain the tasks queued while running unconfined
                    while (eventLoop.processUnconfinedEvent()) {}
                } catch (e: Throwable) {
                    // Exceptions from the inline resume or the draining loop go to
                    // handleFatalException instead of reaching the resumer.
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    }

    /**
     * Runs the continuation with this context's thread elements installed and restores the
     * previous ones afterwards, even on failure.
     */
    inline fun resumeUndispatchedWith(result: Result<T>) {
        val context = context
        val oldValue = updateThreadContext(context, countOrElement)
        try {
            continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

    /**
     * Each stored result is taken once, since the field is reset to UNDEFINED; with assertions
     * enabled, taking when nothing is stored throws AssertionError.
     */
    override fun takePendingResult(): Any? {
        val state = _state
        if (assertionsEnabled() && state === UNDEFINED) {
            throw AssertionError()
        }
        _state = UNDEFINED
        return state
    }

    override fun getDelegate(): Continuation<T> = this

    /**
     * Uses mode 0, and the inline branch resumes without the Job check that resumeCancellableWith
     * makes.
     */
    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        val state = result.toState()
        if (dispatcher.isDispatchNeeded(context)) {
            _state = state
            resumeMode = 0
            dispatcher.dispatch(context, this)
        } else {
            assertionsEnabled()
            val eventLoop = ThreadLocalEventLoop.eventLoop
            if (eventLoop.isUnconfinedLoopActive) {
                // An unconfined loop is already running on this thread, so the task is queued on it
                _state = state
                resumeMode = 0
                eventLoop.dispatchUnconfined(this)
            } else {
                eventLoop.incrementUseCount(true)
                try {
                    val currentContext = this.context
                    val oldValue = updateThreadContext(currentContext, countOrElement)
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        restoreThreadContext(currentContext, oldValue)
                    }
                    // Drain the tasks queued while running unconfined
                    while (eventLoop.processUnconfinedEvent()) {}
                } catch (e: Throwable) {
                    handleFatalException(e, null)
                } finally {
                    eventLoop.decrementUseCount(true)
                }
            }
        }
    }

    override fun toString(): String = "DispatchedContinuation[$dispatcher, ${continuation.toDebugString()}]"

    /**
     * Claims the stored reusable continuation and marks the slot as claimed.
     * Returns null when no continuation was stored yet.
     */
    @Suppress("UNCHECKED_CAST")
    fun claimReusable(): CancellableContinuationImpl<T>? {
        while (true) {
            val state = _reusableCancellableContinuation
            if (state == null) {
                _reusableCancellableContinuation = REUSABLE_CLAIMED
                return null
            }
            // A claim marker or parked cause here means the previous suspension still holds the
            // slot, so the loop reads it again until the continuation is returned.
            if (state === REUSABLE_CLAIMED || state is Throwable) continue
            if (state !is CancellableContinuationImpl<*>) error("Inconsistent state $state")
            // Swaps the stored continuation for the claim marker; a lost race reads the slot
            // again.
            if (reusableCancellableContinuationUpdater.compareAndSet(this, state, REUSABLE_CLAIMED)) {
                return state as CancellableContinuationImpl<T>
            }
        }
    }

    /**
     * Returns true when the cause is parked or one already is, and false after clearing any other
     * state. For example, a claimed slot given cause X becomes X and returns true; tryClaim later
     * returns X and empties the slot.
     */
    fun postponeCancellation(cause: Throwable): Boolean {
        while (true) {
            val state = _reusableCancellableContinuation
            if (state == REUSABLE_CLAIMED) {
                // The cause is stored for the claimer to pick up later
                if (reusableCancellableContinuationUpdater.compareAndSet(this, REUSABLE_CLAIMED, cause)) {
                    return true
                }
                continue
            }
            if (state is Throwable) return true
            if (reusableCancellableContinuationUpdater.compareAndSet(this, state, null)) {
                return false
            }
        }
    }

    companion object {
        /**
         * Binds to the field by name, so renaming _reusableCancellableContinuation makes
         * newUpdater throw when the class initializes.
         */
        private val reusableCancellableContinuationUpdater = AtomicReferenceFieldUpdater.newUpdater(
            DispatchedContinuation::class.java,
            Any::class.java,
            "_reusableCancellableContinuation"
        )
    }
}
