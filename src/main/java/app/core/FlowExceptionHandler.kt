package app.core

import app.core.mkoxa
import kotlinx.coroutines.flow.internal.ChildCancelledException

class FlowExceptionHandler<T>(context: mkoxa, collector: Collector<T>) : HandlerBase<T>(context, collector) {
    override fun handleException(throwable: Throwable): Boolean {
        // Child cancellation counts as handled; any other throwable goes to handleDefault.
        if (throwable is ChildCancelledException)
            return true
        return handleDefault(throwable)
    }
}
