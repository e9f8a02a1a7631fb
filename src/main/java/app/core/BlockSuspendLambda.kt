/*
 * Adapts a function that takes a continuation into a ContinuationImpl state machine, so it can be
 * resumed like a compiled suspend lambda. The suppressions allow extending that internal
 * standard-library class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER_WARNING")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Runs the block on the first resume; the second resume only hands back its result.
private class BlockSuspendLambda(completion: Continuation<Any?>?, private val block: (Continuation<Any?>) -> Any?) :
    ContinuationImpl(completion) {
    /**
     * 0 before start, 1 after the block ran, 2 once finished; a further resume reaches the error
     * branch.
     */
    private var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failed first resume rethrows here and skips the block.
                result.getOrThrow()
                return block(this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> error("This coroutine had already completed")
        }
    }
}
