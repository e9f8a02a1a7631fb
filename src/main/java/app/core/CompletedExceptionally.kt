/*
 * Records a failure cause with a handled flag stored as a volatile int, so an atomic field updater
 * can change it once across threads.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class CompletedExceptionally(
		@JvmField
        val cause: Throwable, handled: Boolean = false) {

    @Volatile
    private var _handled = if (handled) 1 else 0

    companion object {
        private val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java,
                "_handled")
    }

    fun makeHandled(): Boolean {
        // Only a call that finds 0 sets 1 and returns true; later calls, or any call after
        // constructing with handled = true, return false.
        return handledUpdater.compareAndSet(this,
                0, 1)
    }

    override fun toString(): String {
        return this::class.java.simpleName + '[' + cause + ']'
    }

    fun isHandled(): Boolean {
        return _handled != 0
    }
}
