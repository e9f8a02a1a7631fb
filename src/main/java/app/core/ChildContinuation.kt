/*
 * Parent-job handler that, when invoked, cancels the held child with a cause obtained from the
 * parent job; the cause passed to invoke is not used.
 */
package app.core

import kotlin.jvm.JvmField

/**
 * Child job cancellation
 */
internal class ChildContinuation(
    job: Job,
    @JvmField val child: ChildCont<*>
) : JobHandlerBase<Job>(job) {

    override fun invoke(cause: Throwable?) = resumeChild(cause)

    override fun resumeChild(cause: Throwable?) {
        child.cancelByParent(child.getCancellationCause(job))
    }

    override fun toString(): String = "ChildContinuation[$child]"
}
