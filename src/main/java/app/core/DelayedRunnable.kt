package app.core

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
