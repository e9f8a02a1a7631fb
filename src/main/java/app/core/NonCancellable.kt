/*
 * Defines a single Job that reports itself active forever: it never completes, never becomes
 * cancelled, has no parent or children and ignores cancel requests. Completion handlers and child
 * attachments are accepted but dropped, each returning a handle whose dispose does nothing.
 * Because the job never finishes, join, onJoin and getCancellationException throw instead of
 * waiting or returning a cause.
 */
@file:OptIn(InternalCoroutinesApi::class)
@file:Suppress("DEPRECATION_ERROR")

package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonDisposableHandle
import kotlinx.coroutines.selects.SelectClause0 as JoinTarget

@Suppress("DEPRECATION")
public object NonCancellable : AbstractCoroutineContextElement(Job), Job {
    @InternalCoroutinesApi
    override val isActive: Boolean get() = true
    @InternalCoroutinesApi
    override val isCompleted: Boolean get() = false
    @InternalCoroutinesApi
    override val isCancelled: Boolean get() = false

    /**
     * Returns false because the job counts as already running, so there is nothing to start.
     */
    @InternalCoroutinesApi
    override fun start(): Boolean = false

    @InternalCoroutinesApi
    public override suspend fun join() {
        throw UnsupportedOperationException("This job is always active")
    }

    public override val onJoin: JoinTarget
        get() = throw UnsupportedOperationException("This job is always active")

    @InternalCoroutinesApi
    public override fun getCancellationException(): CancellationException =
        throw IllegalStateException("This job is always active")

    /**
     * The handler is neither stored nor invoked, since completion never happens.
     */
    @InternalCoroutinesApi
    public override fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle =
        NonDisposableHandle

    @InternalCoroutinesApi
    public override fun invokeOnCompletion(
        onCancelling: Boolean,
        invokeImmediately: Boolean,
        handler: (Throwable?) -> Unit
    ): DisposableHandle = NonDisposableHandle

    @InternalCoroutinesApi
    public override val children: Sequence<Job> get() = emptySequence()

    /**
     * The child is not recorded, so it is never cancelled through this job.
     */
    @InternalCoroutinesApi
    public override fun attachChild(child: ChildJob): ChildHandle = NonDisposableHandle

    /**
     * Does nothing, so isCancelled stays false after any call.
     */
    @InternalCoroutinesApi
    public override fun cancel(cause: CancellationException?) {}

    /**
     * Hidden overload that keeps the Boolean-returning signature callable from compiled code;
     * false means no cancellation took place.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel(cause: Throwable?): Boolean = false

    @InternalCoroutinesApi
    override val parent: Job? get() = null

    override fun toString(): String = "NonCancellable"
}
