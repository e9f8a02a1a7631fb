/*
 * A Xorwow generator with five xorshift state ints and a Weyl counter raised by 362437 per call.
 * nextInt shifts y, z, w and v down one slot and mixes the old x with the old v into the new v. It
 * returns v plus the counter.
 */
package app.core

import java.io.Serializable

/**
 * Xorwow pseudo-random number generator.
 */
internal class XorShiftRandom(private var x: Int, private var y: Int, private var z: Int, private var w: Int,
                              private var v: Int, private var addend: Int): RandomBase(), Serializable {

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1)
        t = t xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return v + addend

    }

    override fun nextIntBounded(bound: Int): Int = bounded(nextInt(), bound)

    companion object {
        @Deprecated("")
        @Suppress("UNUSED")
        private const val serialVersionUID = 0L
    }

    /**
     * Creates a {@code XorShiftRandom} instance that is initialized using the values.
     */
    constructor(seed1: Int, seed2: Int): this(
        seed1, seed2, 0, 0, seed1.inv(),
        (seed1 shl 10) xor (seed2 ushr 4)
    )

    init {
        // Infix or binds tighter than ==, so this rejects only an all-zero state; then 64 warm-up
        // outputs are discarded.
        if (x or y or z or w or v == 0) {
            throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        }
        repeat(64) {
            nextInt()
        }
    }
}
