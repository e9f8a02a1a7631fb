/*
 * Names each new thread after the pool, adding a counter suffix unless the pool has one thread.
 */
package app.core

import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(private val pool: PoolConfig): ThreadFactory {

    override fun newThread(r: Runnable): Thread {
        return NamedThread(pool, r, if (pool.poolSize == 1) pool.poolName else "${pool.poolName}-${pool.threadCounter.incrementAndGet()}")
    }

}
