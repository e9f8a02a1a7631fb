/*
 * Tracks one coroutine's debug state: a state string, the thread running it and the frame where it
 * was last seen. The context and the last frame are held through weak references, so either can
 * read back as null once collected. setState is the only writer of the state and the thread. The
 * two stack-trace builders walk callerFrame links, one starting from the creation bottom frame and
 * the other from the last observed frame.
 */
package app.core

import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DebugCoroutineInfo(
    context: CoroutineContext?,
    val creationStackBottom: RecordedStackFrame?,
    @JvmField val sequenceNumber: Long
) {
    @JvmField
    var runningThread: Thread? = null

    /**
     * Last observed stack frame of the coroutine, held weakly.
     */
    private var lastObservedFrameRef: WeakReference<CoroutineStackFrame>? = null

    private val contextRef = WeakReference(context)

    private var mark = "CREATED"

    val context: CoroutineContext?
        get() = contextRef.get()

    var lastObservedFrame: CoroutineStackFrame?
        get() = lastObservedFrameRef?.get()
        set(value) {
            lastObservedFrameRef = value?.let { WeakReference(it) }
        }

    val state: String
        get() = mark

    /**
     * The stack trace where coroutine was created.
     */
    val creationStackTrace: List<StackTraceElement>
        get() = buildCreationStackTrace()

    /**
     * Rebuilt on every read of creationStackTrace, and empty when no bottom frame was recorded.
     */
    private fun buildCreationStackTrace(): List<StackTraceElement> {
        val bottom = creationStackBottom ?: return emptyList()
        return sequence<StackTraceElement> { yieldFrames(bottom) }.toList()
    }

    /**
     * Frames from the last observed frame down through its callers.
     */
    fun lastObservedStackTrace(): List<StackTraceElement> {
        var frame: CoroutineStackFrame? = lastObservedFrame ?: return emptyList()
        val result = ArrayList<StackTraceElement>()
        while (frame != null) {
            // A frame with no stack trace element is skipped, but its callers are still followed.
            frame.getStackTraceElement()?.let { result.add(it) }
            frame = frame.callerFrame
        }
        return result
    }

    private tailrec suspend fun SequenceScope<StackTraceElement>.yieldFrames(frame: CoroutineStackFrame?) {
        if (frame == null) return
        frame.getStackTraceElement()?.let { yield(it) }
        val caller = frame.callerFrame
        if (caller != null) {
            yieldFrames(caller)
        }
    }

    /**
     * A continuation that is not a CoroutineStackFrame clears lastObservedFrame. runningThread is
     * set only for RUNNING, so RUNNING followed by SUSPENDED leaves it null.
     */
    fun setState(state: String, frame: Continuation<*>) {
        // A repeated suspension keeps the frame that was already recorded
        if (mark == state && state == "SUSPENDED" && lastObservedFrame != null) {
            return
        }
        // This is also reached on a repeated SUSPENDED once the weakly held frame has been
        // collected, so the new frame replaces it.
        mark = state
        lastObservedFrame = frame as? CoroutineStackFrame
        runningThread = if (state == "RUNNING") Thread.currentThread() else null
    }

    override fun toString(): String =
        "DebugCoroutineInfo(state=" + state + ",context=" + context + ")"
}
