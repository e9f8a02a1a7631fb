package app.core

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * One frame of a recorded stack: its element, linked to the frame that called it.
 */
class RecordedStackFrame(
    override val callerFrame: CoroutineStackFrame?,
    private val element: StackTraceElement
) : CoroutineStackFrame {
    override fun getStackTraceElement(): StackTraceElement = element
}
