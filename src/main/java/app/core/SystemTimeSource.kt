/*
 * Time source that reads System.nanoTime in nanoseconds; the base class turns the difference
 * between two reads into an elapsed duration.
 */
package app.core

import kotlin.SinceKotlin
import kotlin.time.AbstractLongTimeSource
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

@SinceKotlin("1.3") @ExperimentalTime
object SystemTimeSource : AbstractLongTimeSource(DurationUnit.NANOSECONDS), TimeSource {
    override fun toString() = "TimeSource(System.nanoTime())"

    public override fun read(): Long = System.nanoTime()
}
