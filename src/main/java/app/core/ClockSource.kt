package app.core

/**
 * A monotonic clock read in nanoseconds; only differences between readings mean anything.
 */
internal abstract class ClockSource {
    abstract fun nanoTime(): Long
}
