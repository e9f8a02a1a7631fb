package app.core

/**
 * TimeSource that reports the wall-clock time as System.currentTimeMillis milliseconds.
 */
object SystemClock2 : TimeSource {
    override fun getTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
