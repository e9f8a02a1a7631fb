/*
 * Delay extensions: one wraps the dispatcher's timeout handle in a new DisposableHandle that
 * forwards dispose; the other suspends cancellably until scheduleResume resumes it.
 */
package app.core

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

fun Delay.invokeOnTimeoutOf(timeMillis: Long, block: Runnable,
                            context: CoroutineContext): DisposableHandle =
        dispatcher.invokeOnTimeout(timeMillis, block, context).let { handle ->
            object : DisposableHandle { override fun dispose() = handle.dispose() }
        }

suspend fun Delay.awaitDelay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine { cont ->
        scheduleResume(timeMillis, cont)
    }
}
