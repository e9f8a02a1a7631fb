@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * The body is empty, so calling this never suspends or yields.
 */
@SinceKotlin("1.3")
fun yieldNow() {
}

/**
 * Returns a special value used by suspending functions to indicate that the suspending function did not complete synchronously,
 * that is, something remained to be invoked upon completion, and so an associated continuation will be (or has been) invoked eventually.
 */
val getCoroutineSuspended: Any get() {
    // The same singleton is returned every time, so results can be checked against it by identity.
    return CoroutineSingletons.COROUTINE_SUSPENDED
}

/**
 * A stub method that throws [NotImplementedError].
 */
@SinceKotlin("1.3")
private suspend inline fun <T> suspendUninterceptedOrReturn(crossinline block: (Continuation<T>) -> Any?): T = throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
