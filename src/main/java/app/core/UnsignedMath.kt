/*
 * Unsigned Int and Long arithmetic, conversion and formatting on signed JVM types. Values are held
 * as two's-complement bit patterns, and comparisons flip the sign bit. For values at or above
 * 2^63, division, remainder and printing halve the dividend first so the signed quotient fits,
 * then correct it by one step.
 */
package app.core

internal fun toUnsignedString(long: Long): String = toUnsignedStringRadix(long, 10)

@PublishedApi
internal fun doubleToUnsignedInt(value: Double): UInt {
    // NaN and non-positive values give 0, and values at or above 2^32-1 give UInt.MAX_VALUE.
    // Example: 3e9 exceeds Int.MAX_VALUE, so 852516353 is truncated and 2147483647 is added back,
    // giving 3000000000u.
    if (value.isNaN() || value <= uintToDouble(0)) {
        return 0u
    } else if (value >= uintToDouble(-1)) {
        return UInt.MAX_VALUE
    } else if (value <= Int.MAX_VALUE.toDouble()) {
        return value.toInt().toUInt()
    } else {
        val result = (value - Int.MAX_VALUE).toInt()
        return result.toUInt() + Int.MAX_VALUE.toUInt()
    }
}

@PublishedApi
internal fun uintToDouble(value: Int): Double = (value and Int.MAX_VALUE).toDouble() + (value ushr 31 shl 30).toDouble() * 2

@PublishedApi
internal fun uintDivide(v1: UInt, v2: UInt): UInt {
    // Widening to Long makes both operands non-negative, so signed division is exact, and a zero
    // divisor throws ArithmeticException.
    return (v1.toLong() / v2.toLong()).toUInt()
}

@PublishedApi
internal fun ulongRemainder(v1: ULong, v2: ULong): ULong {
    val lv1 = v1.toLong()
    val lv2 = v2.toLong()

    if (lv2 < 0L) {
        return if (ulongCompare(lv1, lv2) >= 0) (lv1 - lv2).toULong() else v1
    }

    val result = if (lv1 >= 0L) lv1 % lv2 else {
        // v1 >= 2^63, v2 < 2^63
        val q = (lv1 ushr 1) / lv2 shl 1
        val r = lv1 - q * lv2
        r - if (ulongCompare(r, lv2) < 0) 0L else lv2
    }

    return result.toULong()
}

@PublishedApi
internal fun uintRemainder(v1: UInt, v2: UInt): UInt {
    return (v1.toLong() % v2.toLong()).toUInt()
}

@PublishedApi
internal fun uintCompare(v1: Int, v2: Int): Int = (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)

internal fun toUnsignedStringRadix(value: Long, radix: Int): String {
    if (value >= 0L) {
        return value.toString(radix)
    }

    // Halve first so the quotient fits into a signed Long, then fix up the last digit.
    val divisor = radix.toLong()
    var q = (value ushr 1) / divisor shl 1
    var r = value - q * divisor
    // The halved quotient can be one short. Example: -1 in radix 10 gives r = 15, which corrects
    // to q = 1844674407370955161 and r = 5, printed as 18446744073709551615.
    if (r >= divisor) {
        r -= divisor
        q += 1L
    }
    return q.toString(radix) + r.toString(radix)
}

@PublishedApi
internal fun doubleToULong(value: Double): ULong {
    if (value.isNaN() || value <= ulongToDouble(0L)) {
        return 0u
    } else if (value >= ulongToDouble(-1L)) {
        return ULong.MAX_VALUE
    } else if (value < Long.MAX_VALUE.toDouble()) {
        // unsigned result is the same as signed result
        return value.toLong().toULong()
    } else {
        // Long.MAX_VALUE as a double rounds to 2^63, which is why MAX_VALUE + 1 is added back.
        val result = (value - Long.MAX_VALUE.toDouble()).toLong()
        return result.toULong() + Long.MAX_VALUE.toULong() + 1u
    }
}

@PublishedApi
internal fun ulongToDouble(value: Long): Double = (value ushr 11).toDouble() * 2048 + (value and 0x7FFL)

@PublishedApi
internal fun ulongCompare(v1: Long, v2: Long): Int = (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)

@PublishedApi
internal fun ulongDivide(v1: ULong, v2: ULong): ULong {
    val lv1 = v1.toLong()
    val lv2 = v2.toLong()

    if (lv2 < 0L) {
        // v2 >= 2^63
        return if (ulongCompare(lv1, lv2) < 0) 0u else 1u
    } else {
        // v2 < 2^63

        if (lv1 >= 0L) return (lv1 / lv2).toULong()

        // v1 >= 2^63, v2 < 2^63
        /* v1 / v2 = (v1 ushr 1) / v2 shl 1 + ((v1 ushr 1) % v2 shl 1 + (v1 and 1)) / v2
         * since v2 < 2^63 and ((v1 ushr 1) % v2 shl 1 + (v1 and 1)) < 2v2
         * ((v1 ushr 1) % v2 shl 1 + (v1 and 1)) / v2 < 2 */
        val q = (lv1 ushr 1) / lv2 shl 1
        // r is below twice lv2, so at most one is added to q, and the unsigned compare handles an
        // r whose top bit is set.
        val r = lv1 - q * lv2
        return (q + if (ulongCompare(r, lv2) < 0) 0 else 1).toULong()
    }
}
