package app.core

import kotlin.coroutines.Continuation

internal const val MODE_ATOMIC = 0
internal const val MODE_CANCELLABLE = 1
internal const val MODE_DIRECT = 2
internal const val MODE_UNDISPATCHED = 4
internal const val MODE_UNINITIALIZED = -1

public val Int.isCancellableMode: Boolean
   get() = this == MODE_CANCELLABLE || this == MODE_DIRECT

internal val Int.isReusableMode get() = this == MODE_CANCELLABLE || this == MODE_DIRECT

/**
 * Resumes this task's delegate, dispatching it when its dispatcher requires so.
 */
internal fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    // The uninitialized mode is rejected only when assertions are enabled. Otherwise it falls
    // through like any other mode.
    if (assertionsEnabled && mode == MODE_UNINITIALIZED) throw AssertionError()
    val delegate = this.delegate
    // Undispatched mode resumes immediately
    val undispatched = mode == MODE_UNDISPATCHED
    // The direct path requires a DispatchedContinuation delegate whose reusable mode matches
    // resumeMode. Any other case resumes inline through resumeInternal.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isReusableMode == resumeMode.isReusableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When no dispatch is needed, the task runs on the unconfined event loop instead of the
        // dispatcher.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            resumeUnconfined()
        }
    } else {
        resumeInternal(delegate, undispatched)
    }
}

internal fun <T> DispatchedTask<T>.resumeInternal(
    delegate: Continuation<T>,
    undispatched: Boolean
) {
    // The result is always delivered to the delegate continuation.
    val state = takeResult()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        // When undispatched is true, the delegate must be a DispatchedContinuation, or this cast
        // throws.
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val context = dispatchedContinuation.context
        val oldValue = updateThreadContext(context, dispatchedContinuation.threadContextState)
        // The thread context is restored in finally, so an exception from resumeWith cannot leave
        // the thread's context changed.
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Nesting unconfined resumes recursively could overflow the stack, so they are queued on the
    // active loop instead.
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- dispatch continuation for execution to avoid stack overflow
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise, directly run it in this thread's event loop
        runUnconfinedEventLoop(eventLoop) {
            resumeInternal(delegate, undispatched = true)
        }
    }
}

/**
 * Runs [block] on [eventLoop], then processes its pending unconfined events.
 */
internal inline fun DispatchedTask<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
) {
    // The use count is raised before block and lowered in finally, so it stays balanced even when
    // block throws.
    eventLoop.incrementUseCount(unconfined = true)
    try {
        block()
        // This drains queued unconfined events until processUnconfinedEvent reports none left.
        while (true) {
            if (!eventLoop.processUnconfinedEvent()) break
        }
    } catch (e: Throwable) {
        /*
         * Report it as a fatal exception.
         */
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(unconfined = true)
    }
}

internal fun Continuation<*>.resumeWithException(exception: Throwable) {
    // The stack trace is recovered only when recoverStackTraces is on and this is a StackFrame.
    // Otherwise the exception passes through unchanged.
    resumeWith(Result.failure(
        if (recoverStackTraces && this is StackFrame) recoverStackTrace(exception, this) else exception
    ))
}
