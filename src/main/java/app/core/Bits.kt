/*
 * Stateless bit helpers: masking and shifting of widened bytes, byte-order reversal, rotations,
 * hex formatting with leading zeros trimmed, range checks, and two sentinels, a shared empty
 * cursor and an int marker.
 */
package app.core

import okio.Buffer
import okio.ByteString

object Bits {

    /**
     * Shared cursor used as a sentinel; nonEmptyBuffer compares by identity and returns a fresh
     * cursor in its place.
     */
    private val emptyBuffer = Buffer.UnsafeCursor()
    /**
     * Marker that resolveValue replaces with the byte string's size.
     */
    private const val notSet = -1234567890

    fun noOp() {
    }

    /**
     * Byte widening sign-extends, so masking matters: byte 0x80 becomes 0xFFFFFF80, and with 0xFF
     * gives 128.
     */
    fun andByteInt(a: Byte, b: Int): Int = a.toInt() and b

    fun reverseShortBytes(x: Short): Short {
        val i = x.toInt() and 0xFFFF
        return (((i and 0xFF) shl 8) or ((i and 0xFF00) ushr 8)).toShort()
    }

    fun shiftLeftByte(a: Byte, b: Int): Int = a.toInt() shl b

    fun toHexLong(l: Long): String {
        // Zero gets a table string because trimming all sixteen zero digits would leave nothing.
        if (l == 0L) return StringTable.lookup(7981)
        val chars = CharArray(16)
        for (i in 0 until 16) {
            val shift = 60 - 4 * i
            chars[i] = HexDigits.digits()[((l shr shift) and 0xF).toInt()]
        }
        var first = 0
        // Skips leading zero digits, e.g. 0x1F0 starts at index 13, leaving three digits.
        while (first < 16 && chars[first] == '0') first++
        return Strings.rangeToString(chars, first, 16)
    }

    /**
     * Kotlin masks shift counts to six bits, so n of 0 shifts left by 0 and returns l unchanged.
     */
    fun rotateRightLong(l: Long, n: Int): Long =
        (l shl (64 - n)) or (l ushr n)

    fun andIntLong(i: Int, l: Long): Long = i.toLong() and l

    fun xorBytes(a: Byte, b: Byte): Byte =
        ((a.toInt() xor b.toInt()).toByte())

    /**
     * Always two digits with no trimming; the shift sign-extends negatives but the 0xF mask keeps
     * only the nibble.
     */
    fun toHexByte(b: Byte): String {
        val i = b.toInt()
        val digits = charArrayOf(
            HexDigits.digits()[(i shr 4) and 0xF],
            HexDigits.digits()[i and 0xF]
        )
        return Strings.charsToString(digits)
    }

    fun toHexInt(i: Int): String {
        if (i == 0) return StringTable.lookup(7980)
        val chars = CharArray(8)
        for (idx in 0 until 8) {
            val shift = 28 - 4 * idx
            chars[idx] = HexDigits.digits()[(i shr shift) and 0xF]
        }
        var start = 0
        while (start < 8 && chars[start] == '0') start++
        return Strings.rangeToString(chars, start, 8)
    }

    fun andByteLong(a: Byte, b: Long): Long = a.toLong() and b

    fun nonEmptyBuffer(buffer: Buffer.UnsafeCursor): Buffer.UnsafeCursor {
        return if (buffer === emptyBuffer) Buffer.UnsafeCursor() else buffer
    }

    fun minIntLong(i: Int, l: Long): Long =
        minOf(i.toLong(), l)

    fun getEmptyBuffer(): Buffer.UnsafeCursor = emptyBuffer

    fun reverseLongBytes(l: Long): Long {
        // Each term moves one byte to its mirror position, e.g. 0x0102030405060708 becomes
        // 0x0807060504030201.
        return ((l and 0xffL) shl 56) or
                ((0xffffffffffffffL.inv() and l) ushr 56) or
                ((0xff000000000000L and l) ushr 40) or
                ((0xff0000000000L and l) ushr 24) or
                ((0xff00000000L and l) ushr 8) or
                ((0xff000000L and l) shl 8) or
                ((0xff0000L and l) shl 24) or
                ((0xff00L and l) shl 40)
    }

    fun resolveValue(byteSequence: ByteString, i: Int): Int {
        return if (i == notSet) byteSequence.size else i
    }

    fun getNotSet(): Int = notSet

    fun reverseIntBytes(i: Int): Int {
        return ((i and 0xff) shl 24) or
                ((0xffffff.inv() and i) ushr 24) or
                ((0xff0000 and i) ushr 8) or
                ((0xff00 and i) shl 8)
    }

    fun rotateLeftInt(i: Int, n: Int): Int =
        (i ushr (32 - n)) or (i shl n)

    fun shiftRightByte(a: Byte, b: Int): Int = a.toInt() shr b

    fun checkBounds(length: Long, offset: Long, byteCount: Long) {
        // ORing offset and byteCount catches either being negative in one test, and subtracting
        // from length avoids overflow; e.g. length 10, offset 4, count 7 throws since 6 < 7.
        if ((offset or byteCount) < 0L || offset > length || length - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                StringTable.lookup(7975) + length
                        + StringTable.lookup(7976) + offset
                        + StringTable.lookup(7977) + byteCount
            )
        }
    }

    fun minLongInt(l: Long, i: Int): Long = minOf(l, i.toLong())

    fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, length: Int): Boolean {
        for (i in 0 until length) {
            if (a[aOffset + i] != b[bOffset + i]) return false
        }
        return true
    }
}
