@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startCoroutineUndispatched

// The ways a block or a created coroutine is started, on the served coroutine intrinsics.

/** Starts the block through its interceptor; it can be cancelled before it runs. */
internal fun <T> (suspend () -> T).startCancellable(completion: Continuation<T>) =
    startCoroutineCancellable(completion)

/** Starts the block through its interceptor; it cannot be cancelled before it runs. */
internal fun <T> (suspend () -> T).startAtomically(completion: Continuation<T>) =
    startCoroutine(completion)

/** Runs the block at once in the current thread until its first suspension. */
internal fun <T> (suspend () -> T).startUndispatched(completion: Continuation<T>) =
    startCoroutineUndispatched(completion)

internal fun <R, T> (suspend R.() -> T).startCancellableWithReceiver(receiver: R, completion: Continuation<T>) {
    val block = this
    suspend { block(receiver) }.startCoroutineCancellable(completion)
}

internal fun <R, T> (suspend R.() -> T).startAtomicallyWithReceiver(receiver: R, completion: Continuation<T>) =
    startCoroutine(receiver, completion)

internal fun <R, T> (suspend R.() -> T).startUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) =
    startCoroutineUndispatched(receiver, completion)

/** Resumes a created coroutine through its interceptor; a failure to start goes to fatalCompletion. */
internal fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
        throw e
    }
}
