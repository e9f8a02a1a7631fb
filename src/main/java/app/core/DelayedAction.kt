package app.core

import okhttp3.internal.concurrent.Task

class DelayedAction(
    /**
     * Represents the task name
     */
    name: String,
    internal val traceDL: Boolean,
    /**
     *  A functional action to perform
     */
    private val action: () -> Unit
) : Task(name, traceDL) {

    /**
     * Always returns -1L after the action. An exception from the action propagates instead.
     */
    override fun runOnce(): Long {
        action()
        return -1L
    }

}
