/*
 * A ClockSource that reads System.nanoTime, a monotonic counter that suits elapsed times and not
 * wall-clock time.
 */
package app.core

internal object SystemClock3 : ClockSource() {
    override fun nanoTime(): Long {
	    return System.nanoTime()
	}
}
