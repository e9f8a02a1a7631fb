package app.core

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// Executor that can be cancelled (no more work is executed)
class CancellableExecutor(
    private val delegate: Executor
) : Executor {

    // Flag for cancellation
    private val cancelled = AtomicBoolean()

    /**
     * Execute a runnable operation; if the source has been
     * cancelled the new runnable won't be executed
     *
     * @param command     Runnable operation
     */
    override fun execute(command: Runnable) {

        // Check if the executor has been cancelled
        if (cancelled.get()) {
            // Commands submitted after shutdown are dropped silently and never queued.
            return
        }

        // Run the operation
        delegate.execute {
            // The flag is checked again when the delegate runs the command, so work queued before
            // shutdown but not yet started is skipped as well.
            runIfActive(this, command)
        }
    }


    /**
     * Cancel further operations
     */
    fun shutdown() {

        // Set the flag
        cancelled.set(true)
    }

    // Companion object with util operations
    companion object {

        /**
         * Run the provided runnable unless the source has
         * been cancelled
         *
         * @param ce         Cancellable executor instance
         * @param runnable   Operation to execute
         */
        private fun runIfActive(ce: CancellableExecutor, runnable: Runnable) {

            // Check if the source has been cancelled
            if (ce.cancelled.get()) {
                // A command that is already running when shutdown is called is not interrupted.
                return
            }

            // Run the runnable
            runnable.run()
        }
    }
}
