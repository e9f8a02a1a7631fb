/*
 * Bit helpers for Byte and Short that keep their own width: each widens to Int or to the matching
 * unsigned type, applies the standard bit function and narrows back, so results stay within 8 or
 * 16 bits.
 */
package app.core

public inline fun Short.lowestOneBitShort(): Short =
    this.toInt().takeLowestOneBit().toShort()

public inline fun Byte.lowestOneBitByte(): Byte =
    this.toInt().takeLowestOneBit().toByte()

public inline fun Short.countLeadingZerosShort(): Int =
    this.toUShort().countLeadingZeroBits()

public inline fun Short.countTrailingZerosShort(): Int =
    this.countTrailingZeroBits()

public inline fun Short.rotateRightShort(bitCount: Int): Short =
    this.toUShort().rotateRight(bitCount).toShort()

/**
 * Masking drops sign extension: Short -1 becomes 0xFFFF, whose highest bit 0x8000 narrows to
 * -32768; unmasked, 0x80000000 would narrow to 0.
 */
public inline fun Short.highestOneBitShort(): Short =
    (this.toInt() and 0xFFFF).takeHighestOneBit().toShort()

public inline fun Byte.highestOneBitByte(): Byte =
    (this.toInt() and 0xFF).takeHighestOneBit().toByte()

public inline fun Byte.bitCountByte(): Int =
    this.toUByte().countOneBits()

public inline fun Short.bitCountShort(): Int =
    this.toUShort().countOneBits()

/**
 * Rotating as UByte keeps wrapped bits inside eight bits, so 0x81 rotated left by 1 gives 0x03.
 */
public inline fun Byte.rotateLeftByte(bitCount: Int): Byte =
    this.toUByte().rotateLeft(bitCount).toByte()

public inline fun Byte.rotateRightByte(bitCount: Int): Byte =
    this.toUByte().rotateRight(bitCount).toByte()

public inline fun Short.rotateLeftShort(bitCount: Int): Short =
    this.toUShort().rotateLeft(bitCount).toShort()

public inline fun Byte.countLeadingZerosByte(): Int =
    this.toUByte().countLeadingZeroBits()

public inline fun Byte.countTrailingZerosByte(): Int =
    this.countTrailingZeroBits()
