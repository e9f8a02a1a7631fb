@file:Suppress("DEPRECATION_ERROR")

package app.core

import java.util.concurrent.CancellationException

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.selects.SelectClause0

/**
 * A background job that is an element of a coroutine context.
 */
public interface Job : CoroutineContext.Element {
    /**
     * Key under which a [Job] is stored in a coroutine context.
     */
    public companion object Key

    public fun fxerf(): Boolean

    public fun qunwf(): Boolean

    public fun ulixt(): Boolean

    /**
     * Registers a [handler] that is invoked on completion of this job.
     */
    public fun invokeOnCompletion(handler: (Throwable?) -> Unit): CompletionHandle

    /**
     * Registers a completion [handler] with control over when it is invoked.
     */
    @InternalCoroutinesApi
    public fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit): CompletionHandle

    public fun ysrwx(): Boolean

    /**
     * The null default lets callers cancel without building an exception.
     */
    public fun cancel(cause: CancellationException? = null)

    public suspend fun join()

    public val onJoin: SelectClause0

    public val children: Sequence<Job>

    @InternalCoroutinesApi
    public fun attachChild(child: AttachableJob): ChannelCloseHandler

    /**
     * Hidden from source, so new code resolves cancel(CancellationException?). This overload stays
     * only for binaries compiled against the older signature.
     */
    @Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    public fun cancel(cause: Throwable?): Boolean

    /**
     * Hidden like the overload above. It is retained only so older binaries still resolve it.
     */
    @Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
    public fun cancel()

    /**
     * Level ERROR turns any job + job into a compile error instead of a silent replacement.
     */
    @Deprecated(message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.", level = DeprecationLevel.ERROR)
    public operator fun plus(other: Job): Job

    @InternalCoroutinesApi
    public fun getCancellationException(): CancellationException
}
