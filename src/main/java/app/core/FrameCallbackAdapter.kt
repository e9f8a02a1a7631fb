/*
 * Resumes a waiting continuation with the frame time once Choreographer calls doFrame, using
 * resumeUndispatched on Dispatchers.Main to avoid another dispatch.
 */
package app.core

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

class FrameCallbackAdapter internal constructor(private val owner: CancellableContinuation<Any?>) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        with(owner) {
            @OptIn(ExperimentalCoroutinesApi::class) Dispatchers.Main.resumeUndispatched(frameTimeNanos)
        }
    }
}
