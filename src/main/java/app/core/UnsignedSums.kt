/*
 * Sums sequences of unsigned numbers in one pass each, starting from zero, so an empty sequence
 * gives 0. UByte and UShort elements are added into a UInt accumulator, while ULong uses a ULong
 * one. The JvmName annotations give each overload its own JVM name, because the element types
 * erase to the same Sequence parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmName

/**
 * Returns the sum of all elements in the sequence; the sum wraps around on overflow.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUInt")
public fun Sequence<UInt>.sumUInts(): UInt {
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUShort")
public fun Sequence<UShort>.sumUShorts(): UInt {
    // Each UShort is widened to UInt before adding, so 60000u plus 60000u gives 120000u rather
    // than wrapping at 65535.
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfULong")
public fun Sequence<ULong>.sumULongs(): ULong {
    var sum: ULong = 0uL
    for (element in this) {
        sum += element
    }
    return sum
}


@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmName("sumOfUByte")
public fun Sequence<UByte>.sumUBytes(): UInt {
    // UBytes widen the same way: 200u plus 100u gives 300u, and wrapping happens only past
    // UInt.MAX_VALUE.
    var sum: UInt = 0u
    for (element in this) {
        sum += element
    }
    return sum
}
