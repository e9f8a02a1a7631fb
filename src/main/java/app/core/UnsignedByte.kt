/*
 * Stores one Byte as an unsigned value from 0 to 255 by masking with 0xFF whenever it widens, so
 * raw -1 reads as 255. Comparisons and arithmetic first widen both operands to Int, UInt or ULong
 * and return the wider type, so 200 + 100 gives 300 instead of wrapping. inc, dec, the bitwise
 * operators and mod with an UnsignedByte keep the 8-bit type. MIN_VALUE and MAX_VALUE hold raw
 * bytes, so MAX_VALUE's -1 stands for 255.
 */
package app.core

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.jvm.JvmInline

/**
 * An unsigned 8-bit value kept in a [Byte].
 */
@SinceKotlin("1.5")
@JvmInline
public value class UnsignedByte
@PublishedApi
internal constructor(@PublishedApi internal val data: Byte) : Comparable<UnsignedByte> {

    public companion object {
        public const val BYTE_SIZE_BYTES: Int = 1
        public const val BYTE_SIZE_BITS: Int = 8

        /**
         * The raw value of the smallest [UnsignedByte].
         */
        public const val MIN_VALUE: Byte = 0

        /**
         * The raw value of the largest [UnsignedByte].
         */
        public const val MAX_VALUE: Byte = -1

    }

    // Orders by the masked Int, so 0x80 (raw -128) sorts above 0x7F (127).
    private inline fun compareToUByte(other: UnsignedByte): Int =
        this.toInt().compareTo(other.toInt())

    public override operator fun compareTo(other: UnsignedByte): Int = this.compareToUByte(other)

    public inline operator fun compareTo(other: UShort): Int = this.toInt().compareTo(other.toInt())

    public inline operator fun compareTo(other: UInt): Int = this.toUInt().compareTo(other)

    public inline operator fun compareTo(other: ULong): Int = this.toULong().compareTo(other)

    public inline operator fun plus(other: UnsignedByte): UInt = this.toUInt().plus(other.toUInt())

    public inline operator fun plus(other: UShort): UInt = this.toUInt().plus(other.toUInt())

    public inline operator fun plus(other: UInt): UInt = this.toUInt().plus(other)

    public inline operator fun plus(other: ULong): ULong = this.toULong().plus(other)

    // Subtraction runs in UInt and wraps modulo 2^32, so 1 - 2 gives 4294967295, never a negative
    // number.
    public inline operator fun minus(other: UnsignedByte): UInt = this.toUInt().minus(other.toUInt())

    public inline operator fun minus(other: UShort): UInt = this.toUInt().minus(other.toUInt())

    public inline operator fun minus(other: UInt): UInt = this.toUInt().minus(other)

    public inline operator fun minus(other: ULong): ULong = this.toULong().minus(other)

    public inline operator fun times(other: UnsignedByte): UInt = this.toUInt().times(other.toUInt())

    public inline operator fun times(other: UShort): UInt = this.toUInt().times(other.toUInt())

    public inline operator fun times(other: UInt): UInt = this.toUInt().times(other)

    public inline operator fun times(other: ULong): ULong = this.toULong().times(other)

    // A zero divisor throws ArithmeticException, as UInt and ULong division do.
    public inline operator fun div(other: UnsignedByte): UInt = this.toUInt().div(other.toUInt())

    public inline operator fun div(other: UShort): UInt = this.toUInt().div(other.toUInt())

    public inline operator fun div(other: UInt): UInt = this.toUInt().div(other)

    public inline operator fun div(other: ULong): ULong = this.toULong().div(other)

    public inline operator fun rem(other: UnsignedByte): UInt = this.toUInt().rem(other.toUInt())

    public inline operator fun rem(other: UShort): UInt = this.toUInt().rem(other.toUInt())

    public inline operator fun rem(other: UInt): UInt = this.toUInt().rem(other)

    public inline operator fun rem(other: ULong): ULong = this.toULong().rem(other)

    // Unsigned operands never round towards negative infinity differently, so this is plain division.
    public inline fun floorDiv(other: UnsignedByte): UInt = this.toUInt().div(other.toUInt())

    public inline fun floorDiv(other: UShort): UInt = this.toUInt().div(other.toUInt())

    public inline fun floorDiv(other: UInt): UInt = this.toUInt().div(other)

    public inline fun floorDiv(other: ULong): ULong = this.toULong().div(other)

    // For unsigned operands the modulus equals the remainder.
    public inline fun mod(other: UnsignedByte): UnsignedByte =
        UnsignedByte(this.toUInt().rem(other.toUInt()).toByte())

    // The remainder is always smaller than other, so narrowing it to UShort loses nothing. The
    // same reasoning keeps the byte-sized mod above exact.
    public inline fun mod(other: UShort): UShort = this.toUInt().rem(other.toUInt()).toUShort()

    public inline fun mod(other: UInt): UInt = this.toUInt().rem(other)

    public inline fun mod(other: ULong): ULong = this.toULong().rem(other)

    // Works on the raw byte and wraps: 127 becomes 128 (raw -128), and 255 (raw -1) becomes 0.
    public inline operator fun inc(): UnsignedByte = UnsignedByte(data.inc())

    // Wraps the other way: 0 becomes 255.
    public inline operator fun dec(): UnsignedByte = UnsignedByte(data.dec())

    // Both ends become UInt, so iterating the range yields UInt values, and a start above the end
    // gives an empty range.
    public inline operator fun rangeTo(other: UnsignedByte): UIntRange = UIntRange(this.toUInt(), other.toUInt())

    // toInt sign-extends both operands, but toByte keeps only the low 8 bits, so the result equals
    // the 8-bit operation.
    public inline infix fun and(other: UnsignedByte): UnsignedByte =
        UnsignedByte((this.data.toInt() and other.data.toInt()).toByte())

    public inline infix fun or(other: UnsignedByte): UnsignedByte =
        UnsignedByte((this.data.toInt() or other.data.toInt()).toByte())

    public inline infix fun xor(other: UnsignedByte): UnsignedByte =
        UnsignedByte((this.data.toInt() xor other.data.toInt()).toByte())

    // Flips all 8 bits, so 0x0F (15) becomes 0xF0 (240).
    public inline fun inv(): UnsignedByte = UnsignedByte(data.toInt().inv().toByte())

    // Returns the raw signed byte, so 200 comes back as -56.
    public inline fun toByte(): Byte = data

    public inline fun toShort(): Short = (data.toInt() and 0xFF).toShort()

    // Masking undoes sign extension: raw -1 widens to -1 and becomes 255.
    public inline fun toInt(): Int = data.toInt() and 0xFF

    public inline fun toLong(): Long = data.toLong() and 0xFF

    public inline fun toUnsignedByte(): UnsignedByte = this

    // Goes through the masked Short, so the result never exceeds 255.
    public inline fun toUShort(): UShort = this.toShort().toUShort()

    public inline fun toUInt(): UInt = this.toInt().toUInt()

    public inline fun toULong(): ULong = this.toLong().toULong()

    public inline fun toFloat(): Float = this.toInt().toFloat()

    public inline fun toDouble(): Double = this.toInt().toDouble()

    // Prints the unsigned decimal, such as "255" for raw -1.
    public override fun toString(): String = toInt().toString()

}
