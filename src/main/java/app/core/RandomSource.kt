package app.core

import kotlin.random.Random

/**
 * A random source drawn from a java.util.Random that a subclass supplies; the ranged draws go through
 * the four overridable methods, which by default do what Random does.
 */
internal abstract class RandomSource : Random() {
    abstract fun asJavaRandom(): java.util.Random

    // The upper bitCount bits of one draw; a bitCount of 0 gives 0.
    override fun nextBits(bitCount: Int): Int =
        asJavaRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = asJavaRandom().nextInt()
    override fun nextInt(until: Int): Int = asJavaRandom().nextInt(until)
    override fun nextLong(): Long = asJavaRandom().nextLong()
    override fun nextBoolean(): Boolean = asJavaRandom().nextBoolean()
    override fun nextDouble(): Double = asJavaRandom().nextDouble()
    override fun nextFloat(): Float = asJavaRandom().nextFloat()
    override fun nextBytes(array: ByteArray): ByteArray = array.also { asJavaRandom().nextBytes(it) }

    override fun nextInt(from: Int, until: Int): Int = nextIntRange(from, until)
    override fun nextLong(until: Long): Long = nextLongUntil(until)
    override fun nextLong(from: Long, until: Long): Long = nextLongRange(from, until)
    override fun nextDouble(until: Double): Double = nextDoubleUntil(until)

    open fun nextIntRange(from: Int, until: Int): Int = super.nextInt(from, until)
    open fun nextLongUntil(until: Long): Long = super.nextLong(until)
    open fun nextLongRange(from: Long, until: Long): Long = super.nextLong(from, until)
    open fun nextDoubleUntil(until: Double): Double = super.nextDouble(until)
}
