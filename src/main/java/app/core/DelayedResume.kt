/*
 * Runnable coroutine scope that, when run, cancels its coroutine with a timeout exception built
 * from timeMillis, and shows that value in its name.
 */
package app.core

import kotlin.coroutines.Continuation

class DelayedResume<U, T : U>(
    @JvmField val timeMillis: Long,
    continuation: Continuation<U>
) : ScopedCoroutine<T>(continuation.context, continuation), Runnable {
    override fun run() {
        cancelCoroutine(TimeoutErrors.timeoutException(timeMillis, this))
    }

    override fun nameString(): String = super.nameString() + "(timeMillis=$timeMillis)"
}
