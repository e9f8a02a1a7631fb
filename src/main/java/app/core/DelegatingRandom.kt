/*
 * Adapts a Kotlin Random to java.util.Random so that callers using the Java type draw every value
 * from impl.
 */
package app.core

import java.util.Random
import kotlin.random.Random as ThreadLocalRandom

class DelegatingRandom(val impl: ThreadLocalRandom) : Random() {
    private var seedSet = false

    /**
     * The first call succeeds because the java.util.Random constructor itself calls setSeed. Every
     * later call throws, and no seed ever reaches impl.
     */
    override fun setSeed(seed: Long) {
        if (seedSet)
            throw UnsupportedOperationException("Setting seed is not supported.")
        else
            seedSet = true
    }

    /**
     * Inherited methods not overridden here build on next, so they also draw from impl.
     */
    override fun next(bits: Int) = impl.nextBits(bits)
    override fun nextInt() = impl.nextInt()
    override fun nextInt(bound: Int) = impl.nextInt(bound)
    override fun nextLong() = impl.nextLong()
    override fun nextBoolean() = impl.nextBoolean()
    override fun nextFloat() = impl.nextFloat()
    override fun nextDouble() = impl.nextDouble()
    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    private companion object {
        private const val serialVersionUID = 0L
    }
}
