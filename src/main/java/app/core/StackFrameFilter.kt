/*
 * Predicate over stack frame continuations that accepts exactly those frames FrameMatcher does not
 * match against FrameMatcher.ignored.
 */
package app.core

internal object StackFrameFilter : (StackFrameContinuation<*>) -> Boolean {
    fun accepts(frame: StackFrameContinuation<*>): Boolean =
        !FrameMatcher.matches(FrameMatcher.ignored, frame)

    override fun invoke(p1: StackFrameContinuation<*>) = accepts(p1)
}
