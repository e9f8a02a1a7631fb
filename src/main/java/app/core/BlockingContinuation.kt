package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    // we need to know only result state of this continuation here, so Result<Unit> is actually
    // isomorphic to Boolean, but we use it to get nice exception stack trace
    var result: Result<Unit>? = null

    /**
     * Sets the result and wakes all waiters under the same monitor, so a waiter cannot miss it.
     */
    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as java.lang.Object).notifyAll()
        }
    }

    override val context: kotlin.coroutines.CoroutineContext
        get() = EmptyCoroutineContext

    fun blockingAwait() {
        synchronized(this) {
            // The loop re-checks after every wakeup. A result that is already set returns at once,
            // and a failure rethrows in the waiting thread.
            while (true) {
                val result = this.result
                if (result == null) (this as java.lang.Object).wait()
                else return result.getOrThrow()
            }
        }
    }
}
