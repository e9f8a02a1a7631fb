package app.core

internal class DispatchRunnable(
    private val dispatcher: ScopeHolder,
    private val block: PendingContinuation<Unit>,
) : Runnable {
    /**
     * The with block supplies the block as receiver for resumeUndispatched.
     */
    override fun run() = with(block) { dispatcher.resumeUndispatched(Unit) }
}
