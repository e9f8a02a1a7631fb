/*
 * Inline helpers that take a time mark, run the block, and read elapsedNow. Two return only the
 * Duration, and two pair the block's result with it in a TimedValue. Receiver-less variants use
 * TimeSource.Monotonic. If the block throws, no duration is produced.
 */
package app.core

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.TimedValue

@ExperimentalTime
@SinceKotlin("1.3")
public inline fun measureTime(block: () -> Unit): Duration {
    val timeSource = TimeSource.Monotonic
    val mark = timeSource.markNow()
    block()
    return mark.elapsedNow()
}

@ExperimentalTime
@SinceKotlin("1.3")
public inline fun TimeSource.measureTimeWith(block: () -> Unit): Duration {
    val mark = this.markNow()
    block()
    return mark.elapsedNow()
}

@ExperimentalTime
@SinceKotlin("1.3")
public inline fun <T> TimeSource.measureTimedValueWith(block: () -> T): TimedValue<T> {
    val mark = this.markNow()
    // The result is stored before the clock is read, so the duration covers only the block.
    val result = block()
    return TimedValue(result, mark.elapsedNow())
}

@ExperimentalTime
@SinceKotlin("1.3")
public inline fun <T> measureTimedValue(block: () -> T): TimedValue<T> {
    val timeSource = TimeSource.Monotonic
    val mark = timeSource.markNow()
    val result = block()
    return TimedValue(result, mark.elapsedNow())
}
