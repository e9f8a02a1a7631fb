/*
 * A hand-built suspend lambda that collects the owner's flow within a Scope. invoke makes a fresh
 * copy bound to the scope and runs it. State 0 stores the scope, a FlowState holder starting at
 * null and the flow in fields, moves to state 1, and collects through a JobLaunchingEmitter. If
 * collection suspends, COROUTINE_SUSPENDED is returned, and the resumed call lands in state 1,
 * which only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectLambda internal constructor(val owner: FunctionAdapter2, val collector: Emitter2<Any?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1, p2 as Continuation<*>) as CollectLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        var result = CollectLambda(owner, collector, completion as Continuation<Any?>)
        result.scope = value as Scope?
        return result
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var coach = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                var topic = scope
                var data = FlowState<Any?>()
                data.value = null
                var gps = owner.flow

                this.value = topic
                this.resultRef = data
                this.flow = gps
                // Set before collecting, so a resume after suspension enters state 1 instead of
                // starting over.
                label = 1

                // Runs the upstream collection with this lambda as its completion.
                if (suspend { gps.collect(JobLaunchingEmitter(this, topic, data)) }.startCoroutineUninterceptedOrReturn(this) === coach) {
                    return coach
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    /**
     * These fields keep the collection's locals alive across a suspension.
     */
    var value: Any? = null
    var resultRef: Any? = null
    private var scope: Scope? = null
        var label = 0
    var flow: Flow1<Any?>? = null
}
