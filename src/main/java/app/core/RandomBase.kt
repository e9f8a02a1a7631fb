package app.core

import kotlin.random.Random

/**
 * A random generator that makes one Int a step; a draw of fewer bits takes the upper bits of a step
 * (nextIntBounded, with bounded as its helper).
 */
internal abstract class RandomBase : Random() {
    abstract override fun nextInt(): Int

    abstract fun nextIntBounded(bound: Int): Int

    override fun nextBits(bitCount: Int): Int = nextIntBounded(bitCount)

    // The upper bitCount bits of value; a bitCount of 0 gives 0.
    protected fun bounded(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)
}
