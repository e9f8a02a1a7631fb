/*
 * Wraps a replaceable Timeout and sends every read, setter and deadline check straight to it, so
 * the wrapper itself holds no timing state.
 */
package app.core

import java.io.IOException
import java.util.concurrent.TimeUnit

/** Forwards calls to another [Timeout]. Useful for subclassing. */
open class ForwardingTimeout(
    @get:JvmName("delegate") var delegate: Timeout,
) : Timeout() {

    /**
     * Swaps the target in place and returns this wrapper, so later calls go to the new delegate.
     */
    fun withDelegate(delegate: Timeout): ForwardingTimeout {
        this.delegate = delegate
        return this
    }

    override fun timeoutNanos(): Long {
        return delegate.timeoutNanos()
    }

    override fun hasDeadline(): Boolean {
        return delegate.hasDeadline()
    }

    override fun deadlineNanoTime(): Long {
        return delegate.deadlineNanoTime()
    }

    /**
     * Setters return whatever the delegate returns, not this wrapper.
     */
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun deadlineNanoTime(deadlineNanos: Long): Timeout {
        return delegate.deadlineNanoTime(deadlineNanos)
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }

    override fun clearDeadline(): Timeout {
        return delegate.clearDeadline()
    }

    @Throws(IOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }
}
