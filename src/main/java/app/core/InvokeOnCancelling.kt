/*
 * A job node that runs its handler at most once, however often invoke or invokeOnce is called. An
 * atomic flag guards the handler.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnCancelling(
    job: Job,
    private val handler: (Throwable?) -> Unit
) : JobNodeBase<Job>(job) {
    /**
     * Set to 1 once the handler has claimed its run. It must stay a volatile Int named _invoked
     * for the updater below to work.
     */
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) = invokeOnce(cause)

    override fun invokeOnce(cause: Throwable?) {
        // Only the caller whose compare-and-set moves 0 to 1 runs the handler; concurrent or
        // repeated calls do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }

    override fun toString(): String =
        "InvokeOnCancelling[" + DebugStrings.simpleName(this) + "@" + DebugStrings.hexAddress(this) + "]"

    private companion object {
        // The updater finds the field by its name, "_invoked".
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
