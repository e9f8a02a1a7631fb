@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

/**
 * Keeps the same 8 bits, so negative values wrap, e.g. -1 gives 255.
 */
public inline fun Byte.toUByte(): UByte = UByte(this)

/**
 * Converts this [Short] value to [UByte], keeping only its lowest 8 bits.
 */

public inline fun Short.toUByte(): UByte = toByte().toUByte()

/**
 * Converts this [Int] value to [UByte], keeping only its lowest 8 bits.
 */
public inline fun Int.toUByte(): UByte = toByte().toUByte()

/**
 * Converts this [Long] value to [UByte], keeping only its lowest 8 bits.
 */
public inline fun Long.toUByte(): UByte = toByte().toUByte()
