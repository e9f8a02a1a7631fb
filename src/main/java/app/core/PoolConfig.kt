package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * The size and name of a thread pool, with the counter that numbers its threads.
 */
internal class PoolConfig(val poolSize: Int, val poolName: String) {
    val threadCounter = AtomicInteger()
}
