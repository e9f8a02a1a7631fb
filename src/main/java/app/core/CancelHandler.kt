/*
 * Acts as a one-argument cancellation callback that, when called with a cause, passes its stored
 * function, value and context to CancelUtil.cancelWith.
 */
package app.core

import kotlin.coroutines.CoroutineContext

internal class CancelHandler(
    private val cancelFunction: (Any?) -> Unit,
    private val cancelValue: Any?,
    private val context: CoroutineContext
) : Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        onCancelled(cause)
    }

    fun onCancelled(cause: Throwable) {
        CancelUtil.cancelWith(cancelFunction, cancelValue, context)
    }
}
