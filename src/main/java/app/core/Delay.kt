/*
 * Interface for coroutine delays: suspending for a time, resuming a cancellable continuation after
 * a number of milliseconds, and running a block on timeout in a given context, which returns a
 * handle that can be disposed.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

@InternalCoroutinesApi
interface Delay {
    suspend fun awaitDelay(time: Long)
    fun scheduleResume(timeMillis: Long, continuation: CancellableContinuation<Unit>)
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}
