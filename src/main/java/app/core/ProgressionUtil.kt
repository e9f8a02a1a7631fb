/*
 * Finds the last value a progression actually reaches from first toward last with a given step,
 * using remainders taken on unsigned values.
 */
package app.core

/**
 * Gives (a - b) modulo step from separate unsigned remainders: for a=10, b=3, step=4 this is 2 - 3
 * = -1, and adding 4 gives 3.
 */
private fun stepRemainderInt(first: Int, last: Int, step: Int): Int {
    val firstRem = first.toUInt() % step.toUInt()
    val lastRem = last.toUInt() % step.toUInt()
    val diff = firstRem.toInt() - lastRem.toInt()
    val ucompare = firstRem.compareTo(lastRem)
    return if (ucompare < 0) diff + step else diff
}

private fun stepRemainderLong(first: Long, last: Long, step: Long): Long {
    val firstRem = first.toULong() % step.toULong()
    val lastRem = last.toULong() % step.toULong()
    val diff = firstRem.toLong() - lastRem.toLong()
    val ucompare = firstRem.compareTo(lastRem)
    return if (ucompare < 0) diff + step else diff
}

@PublishedApi
@SinceKotlin("1.3")
internal fun lastInProgression(first: Int, last: Int, step: Int): Int {
    if (step > 0) {
        if (first.toUInt() >= last.toUInt()) return last
        // Pulls last back to the nearest value the progression reaches: first=1, last=10, step=4
        // gives 10 - 1 = 9.
        return last - stepRemainderInt(last, first, step)
    } else {
        if (step >= 0) throw IllegalArgumentException("Step is zero.")
        if (first.toUInt() <= last.toUInt()) return last
        // Mirror case: first=10, last=1, step=-4 gives 1 + 1 = 2, on the sequence 10, 6, 2.
        return last + stepRemainderInt(first, last, -step)
    }
}

@PublishedApi
@SinceKotlin("1.3")
internal fun lastInProgressionLong(first: Long, last: Long, step: Long): Long {
    if (step > 0) {
        if (first.toULong() >= last.toULong()) return last
        return last - stepRemainderLong(last, first, step)
    } else {
        if (step >= 0) throw IllegalArgumentException("Step is zero.")
        if (first.toULong() <= last.toULong()) return last
        return last + stepRemainderLong(first, last, -step)
    }
}
