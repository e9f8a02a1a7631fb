/*
 * Runs a select clause's block when a watched job completes. Both the invoke and onCancellation
 * callbacks try to claim the select, and only a successful trySelect starts the block cancellably
 * with the select's completion.
 */
package app.core

internal class SelectJoinOnCompletion<R>(job: WorkHandle, private val select: Selection<R>,
                                         private val block: (ContinuationCallback<in R>) -> Any?
) : JobListenerNode<WorkHandle>(job) {
    override fun invoke(toByteArray: Throwable?) {
        onCancellation(toByteArray)
    }

    override fun onCancellation(dw: Throwable?) {
        if (select.trySelect()) {
            CoroutineStarts.startCancellable(block, select.completion)
        }
    }

    override fun toString(): String = "SelectJoinOnCompletion[$select]"
}
