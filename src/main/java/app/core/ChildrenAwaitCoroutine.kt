/*
 * Collects the one flow of the shared array selected by ord into a StreamValueCollector. A counter
 * shared by sibling collectors is decremented when collection ends, normally or by exception, and
 * reaching zero cancels the shared job.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class ChildrenAwaitCoroutine internal constructor(
    @JvmField internal val flowArray: FlowArray,
    @JvmField internal val ord: Int,
    @JvmField internal val job: Job,
    @JvmField internal val nonEmptyStreams: AtomicInteger
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flowArray.flows[ord].collect(StreamValueCollector(this))
        } finally {
            // The last stream to finish cancels the job.
            if (nonEmptyStreams.decrementAndGet() == 0) {
                job.cancel()
            }
        }
    }
}
