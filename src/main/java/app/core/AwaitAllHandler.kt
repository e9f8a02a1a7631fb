package app.core

import kotlinx.coroutines.CancellableContinuation

class AwaitAllHandler(
    private val awaitAll: AwaitAll,
    private val continuation: CancellableContinuation<List<Any?>>,
    asyncJob: Job
) : JobListenerNode<Job>(asyncJob) {

    lateinit var handle: DisposableHandle
    @Volatile var handler: DisposeHandlersOnCancel? = null

    override fun invoke(cause: Throwable?) {
        notifyCompletion(cause)
    }

    override fun notifyCompletion(cause: Throwable?) {
        if (cause != null) {
            // an awaited job failed, so the whole await fails too
            continuation.tryResumeWithException(cause)?.let {
                continuation.completeResume(it)
                handler?.disposeHandlers()
            }
        } else {
            // the await was successful, check if all others were successful as well and process the result
            if (AwaitAll.remainingUpdater.decrementAndGet(awaitAll) == 0) {
                continuation.resumeWith(Result.success(AwaitAll.deferredsOf(awaitAll).map { it.getCompleted() }))
            }
        }
    }
}
