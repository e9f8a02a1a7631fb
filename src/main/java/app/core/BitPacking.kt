/*
 * Packs a low field (bits 0–29) and a high field (from bit 30) into one Long, next to a flag bit
 * that getFlag tests.
 */
package app.core

internal object BitPacking {
    fun clearBits(bits: Long, mask: Long): Long {
        return bits and mask.inv()
    }

    fun withHighField(bits: Long, value: Int): Long {
        return clearBits(bits, 1152921503533105152L) or (value.toLong() shl 30)
    }

    fun withLowField(bits: Long, value: Int): Long {
        return clearBits(bits, 1073741823L) or (value.toLong() shl 0)
    }

    /** Returns 2 when the flag bit is set, otherwise 1. */
    fun getFlag(bits: Long): Int {
        return if ((bits and 0x2000000000000000L) != 0L) 2 else 1
    }

    /**
     * Passes the low field first and the high field second, each shifted down to start at bit 0.
     */
    inline fun <T> unpack(bits: Long, function: BinaryFunction<Int, Int, T>): T {
        return function.invoke(((bits and 0x3FFFFFFFL) shr 0).toInt(),
            ((bits and 0xFFFFFFFC0000000L) shr 30).toInt())
    }
}
