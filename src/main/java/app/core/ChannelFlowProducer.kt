/*
 * A suspendable two-argument lambda that takes a CoroutineScope and asks its owning ChannelFlow to
 * collect into that scope. It completes with Unit once collection finishes, either directly or
 * after a later resume.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ChannelFlowProducer internal constructor(private val owner: ChannelFlow<*>, comp: Continuation<Any?>?) : SuspendLambda(2, comp), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    private lateinit var scope: CoroutineScope
    var savedValue: Any? = null
    /**
     * Each call builds a fresh instance for the same owner, so every invocation gets its own scope
     * and label. The value must be a CoroutineScope, or the cast throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val producer = ChannelFlowProducer(owner, completion as Continuation<Any?>)
        producer.scope = value as CoroutineScope
        return producer as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = ((create(p1, p2 as Continuation<*>) as ChannelFlowProducer).invokeSuspend(Unit))

    override fun invokeSuspend(result: Any): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                throwOnFailure(result)
                val scope = this.scope
                this.savedValue = scope
                this.label = 1
                // The label is set to 1 before calling collectTo, so a resume after suspension
                // takes the 1 branch instead of collecting again.
                if (this.owner.collectTo(scope, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Reached only when collectTo suspended. Here it just rethrows any failure carried in
            // result and then finishes.
            1 -> {
                val prevScope = this.savedValue as CoroutineScope
                throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
