/*
 * Suspendable block that collects sourceFlow through a LimitedCollector wrapping the downstream
 * collector and a shared boolean flag that starts false. create builds a fresh instance bound to
 * the collector, and invoke runs it from the start. invokeSuspend is a state machine: label 0
 * starts the collection and label 1 handles resumption after collect suspended.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class SuspendCollectBlock(private val sourceFlow: Provider2, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Emitter2<Any?>, Continuation<Unit>?, Any?> {
    private var collector: Emitter2<Any?>? = null
    var savedCollector: Emitter2<Any?>? = null
    var savedRef: Any? = null
    var savedFlow: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Unit> {
        val block = SuspendCollectBlock(sourceFlow, completion)
        block.collector = value as Emitter2<Any?>?
        return block
    }

    override fun invoke(p1: Emitter2<Any?>?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2 as Continuation<Any?>) as SuspendCollectBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons2.coroutineSuspended()
        // Any label other than 0 or 1 means the block was resumed without ever being started.
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val emitter = collector
                // The flag is shared with LimitedCollector, which determines what it means.
                val ref = Ref.BooleanRef()
                ref.element = false
                val provider = sourceFlow
                val limited = LimitedCollector(emitter, ref)
                // Locals are stored in fields and label is advanced before calling collect, so a
                // resumption at label 1 finds them.
                savedCollector = emitter as Emitter2<Any?>?
                savedRef = ref
                savedFlow = provider
                label = 1
                // If collect finishes without suspending, control falls through to return Unit.
                if (provider.collect(limited, this) == suspended) return suspended
            }
            1 -> {
                val flow = savedFlow as FlowSource?
                val ref = savedRef as Ref.BooleanRef?
                val emitter = savedCollector as Emitter2<Any?>?
                ResultKt.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
