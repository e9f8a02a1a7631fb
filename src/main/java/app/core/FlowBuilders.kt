/*
 * Helpers that collect a DataFlow with different collectors: a per-item action, an indexed action,
 * a latest-value mapping, or a no-op drain.
 */
package app.core

import kotlin.BuilderInference
import kotlin.coroutines.Continuation

@BuilderInference
suspend inline fun <T> collectInto(collector: Flow2<in T>, flow: DataFlow<out T>) {
    flow.collect(collector)
}

/**
 * Runs action through mapLatest and buffer(0), then drains the result, so only the action's
 * effects matter and no values are kept.
 */
suspend fun <T> DataFlow<T>.collectLatestWith(
    action: BinaryFunction<T, Continuation<Unit>, Any?>
) {
    mapLatest(action).buffer(0).drain()
}

suspend inline fun <T> DataFlow<T>.collectEach(
    noinline action: BinaryFunction<T, Continuation<Unit>, Any?>
) = collect(ActionCollector(action))

suspend fun DataFlow<*>.drain() =
    collect(NoopContinuation)

suspend inline fun <T> DataFlow<T>.collectIndexed(
    noinline action: FlowTransform3<Int, T, Continuation<Unit>, Any?>
) {
    collect(IndexedFlowCollector(action))
}

/**
 * Starts draining the flow in a coroutine launched in scope and returns what launch returns.
 */
fun <T: Any?> DataFlow<T>.launchCollect(scope: WorkScope) =
    scope.launch {
        drain()
    }
