/*
 * Creates daemon threads named with numbers from the shared counter, so these threads never keep
 * the JVM running.
 */
package app.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkerThreadFactory(private val counter: AtomicInteger) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "CommonPool-worker-" + counter.incrementAndGet())
            .apply { isDaemon = true }
}
