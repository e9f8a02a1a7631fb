package app.core

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

class FrameCallbackAdapter internal constructor(private val owner: CancellableContinuation<Any?>) : Choreographer.FrameCallback {

    /**
     * Passes the frame time in nanoseconds to the waiting continuation.
     */
    override fun doFrame(frameTimeNanos: Long) {
        with(owner) {
            resumeWithFrame(current(), frameTimeNanos)
        }
    }
}
