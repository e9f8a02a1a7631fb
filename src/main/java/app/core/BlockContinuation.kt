/*
 * Continuation that runs a stored block on its first resume, returns the resumed value on its
 * second and rejects any later resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class BlockContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function1<Continuation<Any?>, Any?>
) : SuspendContinuation(completion, context) {

    private var label = 0

    /**
     * Label 0 moves to 1 and runs block with this as its continuation; label 1 moves to 2 and
     * returns result; failure results are rethrown first.
     */
    override fun invokeSuspend(result: Any): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            } else {
                label = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
        }
        label = 1
        ResultChecks.throwOnFailure(result)
        return block.invoke(this)
    }
}
