/*
 * Defines private inline conversions to UInt from each signed numeric type. Integral values pass
 * through Int and keep their bits. Byte and Short sign-extend, so -1 becomes 4294967295. Float
 * widens to Double, and both floating types use doubleToUInt. The suppressions allow the
 * compiler-internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Short.toUInt(): UInt = UInt(this.toInt())

@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Byte.toUInt(): UInt = UInt(this.toInt())

/**
 * Only the low 32 bits are kept, so 4294967297L becomes 1.
 */
@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Long.toUInt(): UInt = UInt(this.toInt())

@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Float.toUInt(): UInt = doubleToUInt(this.toDouble())

@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Int.toUInt(): UInt = UInt(this)

@SinceKotlin(version = "1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
private inline fun Double.toUInt(): UInt = doubleToUInt(this)
