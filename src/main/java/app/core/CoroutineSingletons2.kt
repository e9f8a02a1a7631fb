package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * The coroutine intrinsics that the copies reach through one object, on the served ones.
 */
object CoroutineSingletons2 {
    /** The marker that a suspend function in compiled form gives back when it suspends. */
    fun coroutineSuspended(): Any = COROUTINE_SUSPENDED

    /**
     * The coroutine of a block in compiled form with its receiver, created but neither started nor
     * intercepted; resuming it runs the block.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R, T> createCoroutineUnintercepted(
        block: Function2<R, Continuation<T>, Any?>,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> = (block as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion)
}
