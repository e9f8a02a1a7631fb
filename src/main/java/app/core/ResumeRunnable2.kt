/*
 * Runnable that resumes the continuation with Unit on the current thread, using resumeUndispatched
 * with the stored dispatcher instead of dispatching again.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

internal class ResumeRunnable2(private val dispatcher: CoroutineDispatcher, continuation: CancellableContinuation<in Unit>) : Runnable {
	private val continuation: CancellableContinuation<Unit> = continuation

	override fun run() {
		val d = dispatcher
		with(continuation) { d.resumeUndispatched(Unit) }
	}
}
