package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Collects each inner flow in a coroutine of its own in the producer's scope, at most as many at a
 * time as the semaphore has permits, all sending into the one producer channel.
 */
class ConcurrentCollector<T>(
    private val job: Job?,
    private val semaphore: Semaphore,
    private val scope: ProducerScope<T>,
    private val collector: SendingCollector<T>
) : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) {
        // A cancelled collection takes no more inner flows.
        job?.ensureActive()
        semaphore.acquire()
        scope.launch {
            try {
                value.collect(collector)
            } finally {
                semaphore.release()
            }
        }
    }
}
