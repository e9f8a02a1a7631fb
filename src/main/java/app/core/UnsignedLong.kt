/*
 * A 64-bit unsigned integer held as the bits of a Long in data. Addition, subtraction and
 * multiplication use the signed Long operators, whose two's-complement results are the same bits
 * modulo 2^64. Ordering, division, remainder and conversion to text or floating point go through
 * the ulong helpers instead. Narrower unsigned operands are zero-extended by masking before use.
 */
package app.core

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@JvmInline
value class UnsignedLong @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<UnsignedLong> {

    companion object {
        public const val SIZE_BITS: Int = 64
        public const val SIZE_BYTES: Int = 8

        public val MIN_VALUE: UnsignedLong = UnsignedLong(0L)

        /**
         * All 64 bits are set: that is -1 as a Long and 18446744073709551615 read unsigned.
         */
        public val MAX_VALUE: UnsignedLong = UnsignedLong(-1L)
    }

    /**
     * Masking undoes sign extension: an UnsignedByte holding byte -1 widens to -1L, and and 0xFF
     * turns it into 255.
     */
    public inline operator fun compareTo(other: UnsignedByte): Int = ulongCompare(data, other.data.toLong() and 0xFFL)

    public inline operator fun compareTo(other: UnsignedShort): Int = ulongCompare(data, other.data.toLong() and 0xFFFFL)

    public inline operator fun compareTo(other: UnsignedInt): Int = ulongCompare(data, other.data.toLong() and 0xFFFFFFFFL)

    /**
     * Comparable's compareTo is overridden by an inline function, and the suppression silences the
     * compiler warning about that.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    public override inline operator fun compareTo(other: UnsignedLong): Int = ulongCompare(data, other.data)

    /**
     * Wraps past the top: MAX_VALUE plus UnsignedByte 1 is -1 + 1 = 0.
     */
    public inline operator fun plus(other: UnsignedByte): UnsignedLong = UnsignedLong(data + (other.data.toLong() and 0xFFL))

    public inline operator fun plus(other: UnsignedShort): UnsignedLong = UnsignedLong(data + (other.data.toLong() and 0xFFFFL))

    public inline operator fun plus(other: UnsignedInt): UnsignedLong = UnsignedLong(data + (other.data.toLong() and 0xFFFFFFFFL))

    public inline operator fun plus(other: UnsignedLong): UnsignedLong = UnsignedLong(data + other.data)

    public inline operator fun minus(other: UnsignedByte): UnsignedLong = UnsignedLong(data - (other.data.toLong() and 0xFFL))

    public inline operator fun minus(other: UnsignedShort): UnsignedLong = UnsignedLong(data - (other.data.toLong() and 0xFFFFL))

    public inline operator fun minus(other: UnsignedInt): UnsignedLong = UnsignedLong(data - (other.data.toLong() and 0xFFFFFFFFL))

    /**
     * Wraps below zero: 0 minus 1 gives -1, which is MAX_VALUE.
     */
    public inline operator fun minus(other: UnsignedLong): UnsignedLong = UnsignedLong(data - other.data)

    public inline operator fun times(other: UnsignedByte): UnsignedLong = UnsignedLong(data * (other.data.toLong() and 0xFFL))

    public inline operator fun times(other: UnsignedShort): UnsignedLong = UnsignedLong(data * (other.data.toLong() and 0xFFFFL))

    public inline operator fun times(other: UnsignedInt): UnsignedLong = UnsignedLong(data * (other.data.toLong() and 0xFFFFFFFFL))

    /**
     * Keeps the low 64 bits of the product, which signed multiplication yields unchanged.
     */
    public inline operator fun times(other: UnsignedLong): UnsignedLong = UnsignedLong(data * other.data)

    public inline operator fun div(other: UnsignedByte): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFL))

    public inline operator fun div(other: UnsignedShort): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFFFL))

    public inline operator fun div(other: UnsignedInt): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFFFFFFFL))

    /**
     * Signed / would be wrong here: MAX_VALUE / 2 would compute -1 / 2 = 0, so the bits go to
     * ulongDivide.
     */
    public inline operator fun div(other: UnsignedLong): UnsignedLong = UnsignedLong(ulongDivide(data, other.data))

    public inline operator fun rem(other: UnsignedByte): UnsignedLong = UnsignedLong(ulongRemainder(data, other.data.toLong() and 0xFFL))

    public inline operator fun rem(other: UnsignedShort): UnsignedLong = UnsignedLong(ulongRemainder(data, other.data.toLong() and 0xFFFFL))

    public inline operator fun rem(other: UnsignedInt): UnsignedLong = UnsignedLong(ulongRemainder(data, other.data.toLong() and 0xFFFFFFFFL))

    public inline operator fun rem(other: UnsignedLong): UnsignedLong = UnsignedLong(ulongRemainder(data, other.data))

    /**
     * floorDiv and mod call the same helpers as div and rem, since with no negative values
     * flooring and truncation agree.
     */
    public inline fun floorDiv(other: UnsignedByte): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFL))

    public inline fun floorDiv(other: UnsignedShort): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFFFL))

    public inline fun floorDiv(other: UnsignedInt): UnsignedLong = UnsignedLong(ulongDivide(data, other.data.toLong() and 0xFFFFFFFFL))

    public inline fun floorDiv(other: UnsignedLong): UnsignedLong = UnsignedLong(ulongDivide(data, other.data))

    /**
     * The remainder is below a divisor that fits in 8 bits, so toByte loses nothing: 1000 mod 7
     * gives 6.
     */
    public inline fun mod(other: UnsignedByte): UnsignedByte = UnsignedByte(ulongRemainder(data, other.data.toLong() and 0xFFL).toByte())

    public inline fun mod(other: UnsignedShort): UnsignedShort = UnsignedShort(ulongRemainder(data, other.data.toLong() and 0xFFFFL).toShort())

    public inline fun mod(other: UnsignedInt): UnsignedInt = UnsignedInt(ulongRemainder(data, other.data.toLong() and 0xFFFFFFFFL).toInt())

    public inline fun mod(other: UnsignedLong): UnsignedLong = UnsignedLong(ulongRemainder(data, other.data))

    /**
     * MAX_VALUE.inc() wraps to 0.
     */
    public inline operator fun inc(): UnsignedLong = UnsignedLong(data + 1L)

    /**
     * Adding -1 gives the same bits as subtracting 1, so 0.dec() wraps to MAX_VALUE.
     */
    public inline operator fun dec(): UnsignedLong = UnsignedLong(data + -1L)

    public inline operator fun rangeTo(other: UnsignedLong): UnsignedLongRange = UnsignedLongRange(this, other)

    /**
     * Long shifts use only the low 6 bits of bitCount, so shl 64 leaves the value unchanged and
     * shl 65 acts as shl 1.
     */
    public inline infix fun shl(bitCount: Int): UnsignedLong = UnsignedLong(data shl bitCount)

    /**
     * ushr fills with zeros, which keeps the unsigned meaning: MAX_VALUE shr 60 gives 15, where a
     * signed shift would leave -1.
     */
    public inline infix fun shr(bitCount: Int): UnsignedLong = UnsignedLong(data ushr bitCount)

    public inline infix fun and(other: UnsignedLong): UnsignedLong = UnsignedLong(this.data and other.data)

    public inline infix fun or(other: UnsignedLong): UnsignedLong = UnsignedLong(this.data or other.data)

    public inline infix fun xor(other: UnsignedLong): UnsignedLong = UnsignedLong(this.data xor other.data)

    public inline fun inv(): UnsignedLong = UnsignedLong(data.inv())

    /**
     * Keeps only the low bits, so 300 becomes byte 44.
     */
    public inline fun toByte(): Byte = data.toByte()

    public inline fun toShort(): Short = data.toShort()

    public inline fun toInt(): Int = data.toInt()

    /**
     * Returns the raw bits, so values above Long.MAX_VALUE come out negative and MAX_VALUE gives
     * -1.
     */
    public inline fun toLong(): Long = data

    /**
     * Takes the same low 8 bits as toByte but wraps them as unsigned, so 300 becomes 44.
     */
    public inline fun toUByte(): UnsignedByte = UnsignedByte(data.toByte())

    public inline fun toUShort(): UnsignedShort = UnsignedShort(data.toShort())

    public inline fun toUInt(): UnsignedInt = UnsignedInt(data.toInt())

    public inline fun toULong(): UnsignedLong = this

    /**
     * Converts to double first, then narrows that to Float.
     */
    public inline fun toFloat(): Float = ulongToDouble(data).toFloat()

    public inline fun toDouble(): Double = ulongToDouble(data)

    /**
     * Uses ulongToString on the raw bits, because Long's own toString would print MAX_VALUE as -1.
     */
    override fun toString(): String = ulongToString(data)

}
