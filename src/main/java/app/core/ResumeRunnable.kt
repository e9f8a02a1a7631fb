package app.core

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher

class ResumeRunnable(
    val continuation: CoroutineDispatcher,
    val cancellableContinuation: CancellableContinuation<Unit>
) : Runnable {
    /**
     * Resumes the stored continuation with Unit, undispatched, on whichever thread runs this.
     */
    override fun run() {
        with(cancellableContinuation) { continuation.resumeUndispatched(Unit) }
    }
}
