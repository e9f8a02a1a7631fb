/*
 * Runnable that resumes the given cancellable continuation with Unit through resumeUndispatched,
 * so it runs on the current thread without a second dispatch.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellableContinuation

internal class DispatchRunnable(
    private val dispatcher: CoroutineDispatcher,
    private val block: CancellableContinuation<Unit>,
) : Runnable {
    override fun run() = with(block) { dispatcher.resumeUndispatched(Unit) }
}
