@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.intrinsics.startCoroutineUndispatched

// The ways CoroutineStart3 starts a block, on the served coroutine intrinsics.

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
