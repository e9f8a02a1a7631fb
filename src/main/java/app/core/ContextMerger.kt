/*
 * Folds one context element into an accumulated coroutine context, replacing any existing element
 * with the same key. It also keeps any ContinuationInterceptor as the outermost, last-added entry.
 * For example, acc = Job + Dispatcher with element Name gives CombinedContext(CombinedContext(Job,
 * Name), Dispatcher).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ContextMerger : LambdaBase<CoroutineContext>(2), Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        var result: CoroutineContext = element
        val remaining = acc.minusKey(element.key)
        // If only the replaced key was present, the element alone becomes the result.
        if (remaining !== EmptyCoroutineContext) {
            val interceptor = remaining[ContinuationInterceptor]
            result = if (interceptor == null) {
                CombinedContext(remaining, element)
            } else {
                val rest = remaining.minusKey(ContinuationInterceptor)
                // With nothing left besides the interceptor, the element sits directly beneath it.
                if (rest === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(rest, element), interceptor)
                }
            }
        }
        return result
    }
}
