/*
 * A nanosecond time source whose reading starts at 0. advanceBy adds a duration and throws
 * IllegalStateException instead of letting the Long wrap.
 */
package app.core

import kotlin.time.AbstractLongTimeSource
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime

/**
 * A [TimeSource] whose reading only changes when it is advanced by a given duration.
 */
@SinceKotlin("1.3")
@ExperimentalTime
internal class TestTimeSource : AbstractLongTimeSource(DurationUnit.NANOSECONDS) {
    private var reading: Long = 0

    override fun read(): Long = reading

    fun advanceBy(duration: Duration) {
        val durationLong = duration.toLong(unit)
        // Long.MIN_VALUE or MAX_VALUE means toLong saturated, as for an infinite or huge duration,
        // so the sum is checked as a Double instead.
        if (durationLong == Long.MIN_VALUE || durationLong == Long.MAX_VALUE) {
            val doubleNanos = reading.toDouble() + duration.toDouble(unit)
            if (doubleNanos > Long.MAX_VALUE || doubleNanos < Long.MIN_VALUE) throwOverflow(duration)
            reading = doubleNanos.toLong()
        } else {
            val newReading = reading + durationLong
            // Overflow is possible only when both operands share a sign; for example, MAX_VALUE
            // minus 1 plus 5 wraps negative, so the sign flip triggers the throw.
            if ((durationLong xor reading) >= 0 && (reading xor newReading) < 0) throwOverflow(duration)
            reading = newReading
        }
    }

    private fun throwOverflow(duration: Duration): Nothing =
        throw IllegalStateException("TestTimeSource will overflow if its reading ${reading}ns is advanced by ${duration.toIsoString()}.")
}
