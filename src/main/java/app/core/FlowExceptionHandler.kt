/*
 * Treats ChildCancelledException as handled and returns true without further work; any other
 * throwable goes to the inherited handleDefault.
 */
package app.core

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlin.coroutines.CoroutineContext

class FlowExceptionHandler<T>(context: CoroutineContext, collector: Collector<T>) : HandlerBase<T>(context, collector) {
    override fun handleException(throwable: Throwable): Boolean {
        if (throwable is ChildCancelledException)
            return true
        return handleDefault(throwable)
    }
}
