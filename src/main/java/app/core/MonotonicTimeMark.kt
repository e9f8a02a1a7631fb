/*
 * A time mark that records a start reading from a time source, plus an offset that moves the mark
 * later.
 */
package app.core

import kotlin.time.Duration
import kotlin.time.toDuration

/**
 * [AbstractTimeMark] implementation backed by a [TimeSource].
 */
public class MonotonicTimeMark private constructor(
    private val startNanos: Long,
    private val timeSource: TimeSource,
    private val offset: Duration
) : AbstractTimeMark() {
    /**
     * Raw readings are subtracted and converted with the source's unit; for example, start 100,
     * read 350 and offset 50 with nanoseconds give 200ns.
     */
    override fun elapsedNow(): Duration = (timeSource.read() - startNanos).toDuration(timeSource.unit) - offset
    /**
     * The start reading is kept and the offset grows, so elapsedNow returns less by that duration.
     */
    override fun plus(duration: Duration): AbstractTimeMark =
        MonotonicTimeMark(startNanos, timeSource, offset + duration)
}
