/*
 * Suspend lambda that calls the owner's block with an argument array and emits the block's result
 * to a collector. invoke builds a fresh bound instance and starts it. label tracks progress: 0
 * runs the block, 1 resumes with the block's result, and 2 resumes after the emit. Either call may
 * return COROUTINE_SUSPENDED, which is passed up to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class TransformFlowCollector(completion: Continuation<Any?>?, private val owner: TransformBlock) :
    SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    private lateinit var collector2: Emitter2<Any?>
    private lateinit var args2: Array<Any?>
    private var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val v: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label becomes 1 before the call, so a suspended block resumes straight into the
                // emit step.
                val transformed: Any? = (owner.block)(args2, this)
                if (transformed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                v = transformed
            }
            1 -> v = result.getOrThrow()
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Emit the transformed value downstream
        label = 2
        if (collector2.emit(v, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
    /**
     * Each invocation gets its own instance, so separate collections never share collector2 or
     * args2.
     */
    fun create(collector: Emitter2<Any?>, args: Array<Any?>, completion: Continuation<Any?>): Continuation<Any?> {
        val collector0: TransformFlowCollector = TransformFlowCollector(completion, owner)
        collector0.collector2 = collector
        collector0.args2 = args
        return collector0
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (create(p1 as Emitter2<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>) as TransformFlowCollector).invokeSuspend(Result.success(Unit))
}
