/*
 * Wraps a continuation so that a debug probe sees each resumption before the result is forwarded
 * to the delegate. Context and toString come from the delegate, while stack-frame data for
 * debuggers comes from previousFrame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.debug.internal.DebugCoroutineInfo

class StackFrameContinuation2<T>(@JvmField val delegate: Continuation<T>,
                                @JvmField val dispatcher: DebugCoroutineInfo,
                                private val previousFrame: CoroutineStackFrame?): Continuation<T>, CoroutineStackFrame {
    override fun resumeWith(result: Result<T>) {
        // The probe is reported first, so the resumption is recorded before the delegate's code
        // runs.
        probeCoroutineResumed(this)
        delegate.resumeWith(result)
    }

    override val context: CoroutineContext
        get() = delegate.context

    /**
     * Returns the caller of previousFrame rather than previousFrame itself, and null when there is
     * no previous frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = previousFrame?.callerFrame

    override fun getStackTraceElement(): StackTraceElement? = previousFrame?.getStackTraceElement()
    override fun toString(): String {
        return delegate.toString()
    }
}
