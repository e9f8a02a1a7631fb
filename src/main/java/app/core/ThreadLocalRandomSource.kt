/*
 * RandomSource backed by ThreadLocalRandom. Each call fetches the calling thread's generator, so
 * one instance can be shared across threads.
 */
package app.core

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : RandomSource() {
    override fun asJavaRandom(): Random = ThreadLocalRandom.current()

    /**
     * Bounds follow ThreadLocalRandom: from is inclusive and until is exclusive, and from must be
     * below until or an IllegalArgumentException is thrown.
     */
    override fun nextLongRange(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextIntRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDoubleUntil(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    override fun nextLongUntil(until: Long): Long =
        ThreadLocalRandom.current().nextLong(until)
}
