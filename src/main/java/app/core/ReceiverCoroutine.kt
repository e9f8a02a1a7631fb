/*
 * Runs a three-argument suspending transform as a hand-written state machine. transform builds a
 * fresh coroutine holding the emitter and argument array, then runs it. On label 0 it starts a
 * block that passes the arguments through outer.transform and emits the result. If that block
 * suspends, the coroutine is later resumed with label 1, which only rethrows a failure.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ReceiverCoroutine(completion: Continuation<*>?, private val outer: FlowTransformer) :
    SuspendLambda(3, completion),
    FlowTransform3 {
    private var receiver: Emitter2<Any?>? = null
    private var args: Array<out Any?>? = null
    private var label = 0

    private suspend fun invokeBlock() {
        val transform = outer.transform(args!!)
        receiver!!.emit(transform)
    }

    override fun invokeSuspend(result: Any): Any? {
        when (label) {
            0 -> {
                // A failed result passed in is rethrown before the block starts.
                ResultChecks.throwOnFailure(result)
                label = 1
                // 块挂起后以本对象为 completion 恢复，届时进入分支 1
                val block: suspend () -> Unit = { invokeBlock() }
                val outcome = block.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }


    /**
     * Each call yields a new instance, so receiver, args and label are not shared between runs.
     */
    private fun create(
        receiver: Emitter2<Any?>, args: Array<out Any?>,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val coroutine = ReceiverCoroutine(completion, outer)
        coroutine.receiver = receiver
        coroutine.args = args
        return coroutine
    }

    /**
     * p3 is the caller's continuation and becomes the new coroutine's completion; the return is
     * COROUTINE_SUSPENDED or Unit.
     */
    override fun transform(p1: Any?, p2: Any?, p3: Any?): Any? {
        return (create(p1 as Emitter2<Any?>, p2 as Array<out Any?>, p3 as Continuation<*>) as ReceiverCoroutine).invokeSuspend(Unit)
    }
}
