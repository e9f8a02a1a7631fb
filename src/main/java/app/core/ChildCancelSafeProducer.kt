/*
 * Produces values for a coroutine producer and handles failures selectively. A
 * ChildCancelledException is absorbed by returning true without calling cancelWithCause. Any other
 * cause is passed to cancelWithCause, whose result is returned.
 */
package app.core

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlin.coroutines.CoroutineContext

public class ChildCancelSafeProducer<T>(context: CoroutineContext, completion: Continuation2<T>) : ProducerBase<T>(context, completion) {
    override fun handleException(cause: Throwable): Boolean {
        if (cause is ChildCancelledException) {
            return true
        }
        return cancelWithCause(cause)
    }

}
