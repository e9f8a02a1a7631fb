/*
 * Hands out increasing Long values atomically across threads; counting starts at 1, so the first
 * nextNumber call returns 2.
 */
package app.core

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceCounter {
	@Volatile private var number: Long = 1L

	companion object {

		private val NUMBER_UPDATER = AtomicLongFieldUpdater.newUpdater(SequenceCounter::class.java, "number")
	}

	fun nextNumber() = NUMBER_UPDATER.incrementAndGet(this)
}
