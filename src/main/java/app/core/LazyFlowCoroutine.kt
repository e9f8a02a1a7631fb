package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
// kotlinx's lazy async hands its block the coroutine as a CoroutineScope.
import kotlinx.coroutines.CoroutineScope as ProducerScope

/* The coroutine is created up front and only started once collection starts. */
class LazyFlowCoroutine<T>(
    context: CoroutineContext,
    block: suspend ProducerScope.() -> T
) : AbstractLazyFlowCoroutine<T>(context, active = false) {
    /**
     * This coroutine is both receiver and completion, so the block's result completes this
     * coroutine.
     */
    private val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStartCollection() {
        continuation.startCancellable(this)
    }
}
