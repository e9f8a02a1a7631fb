package app.core

/**
 * A source that supplies a time value.
 */
interface TimeSource {
    /**
     * The interface fixes milliseconds as a Long but no epoch or clock.
     */
    fun getTimeMillis(): Long
}
