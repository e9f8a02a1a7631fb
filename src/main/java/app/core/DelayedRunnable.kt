@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER")

package app.core

// The delayed task of kotlinx's event loop, under the name this copy gives it.
import kotlinx.coroutines.EventLoopImplBase.DelayedTask as ScheduledTask

class DelayedRunnable(
    nanoTime: Long,
    private val block: Runnable
) : ScheduledTask(nanoTime) {
    override fun run() {
        block.run()
    }

    /**
     * Appends the wrapped block's text to the base description.
     */
    override fun toString(): String = super.toString() + block.toString()
}
