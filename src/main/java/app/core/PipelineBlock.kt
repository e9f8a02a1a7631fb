/*
 * Hand-written two-argument suspend lambda that combines the plugins through
 * CoroutineUtils.combineAll. invoke makes a fresh block bound to an Emitter scope, invokeSuspend
 * steps through a label-driven state machine so a suspended combine can be resumed, and execute
 * runs the same combine call in one pass.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PipelineBlock(
    internal val plugins: Array<Plugin>,
    internal val transform: PluginTransform,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {

    /**
     * 0 means the combine has not started and 1 means it is waiting to be resumed; any other value
     * makes invokeSuspend throw.
     */
    internal var label: Int = 0
    internal var savedScope: Any? = null
    private var scope: Emitter? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block = PipelineBlock(plugins, transform, completion)
        // The first lambda argument becomes the Emitter that combineAll receives as its scope.
        block.scope = value as Emitter?
        @Suppress("UNCHECKED_CAST")
        return block as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call builds a new block, so it always starts in state 0 with Unit as its first
        // result.
        return (create(value, completion as Continuation<*>) as PipelineBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = this.scope
                val arrayFactory = ArrayFactories.defaultFactory()
                val block = RequestSenderContinuation(this, null)
                savedScope = scope
                // The label is advanced before combineAll runs, so a resume after suspension
                // enters state 1 instead of combining again.
                label = 1
                if (CoroutineUtils.combineAll(scope, plugins, arrayFactory, block, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                // Resumed after combineAll suspended, so only the outcome is checked: a failure
                // result is rethrown here.
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when combineAll finished without suspending, or after a successful resume.
        return Unit
    }

    // Runs the combine step without checking for suspension.
    fun execute(result: Any): Any? {
        val scope = this.scope
        val arrayFactory = ArrayFactories.defaultFactory()
        val block = RequestSenderContinuation(this, null)
        CoroutineUtils.combineAll(scope, plugins, arrayFactory, block, this)
        return Unit
    }
}
