package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine block that collects the flow of the producer */
internal class SuspendRunnerLambda(
    private val producer: ProducerCollectCoroutine,
    private val context: CoroutineContext,
    private val argument: Any,
    private val block: ReceiveChannel<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    // Suspending function type
    Function2<Any?, Any?, Any?> {

    // Value passed on creation
    private var source: Unit? = null
    // Saved value across the suspension
    var unitHolder: Any? = null
    // Flow being collected
    var flow: Any? = null
    /**
     * Drives invokeSuspend: 0 before collect is called, and 1 once it has started.
     */
    var label = 0

    /**
     * Create a new instance of the lambda
     *
     * @param value          have to be passed to this lambda
     *  when it will be resumed to resume the execution of the corresponding coroutine
     * @param completion     Invoked when the coroutine is completed either normally or exceptionally
     * @return               The value, as a Continuation instance to run the invoke action
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation builds a fresh copy that carries the same captured values, so no
        // instance's state is reused between runs.
        val lambda = SuspendRunnerLambda(
            producer,
            context,
            argument,
            block,
            completion as Continuation<Any?>
        )
        // Only Unit or null is accepted here; any other value makes the cast throw
        // ClassCastException.
        lambda.source = value as Unit?
        return lambda as Continuation<Unit>
    }

    /**
     * Run the create operation
     *
     * @param p1     First parameter
     * @param p2     Second parameter, completion
     * @return       Suspending operation to run
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 becomes source. invokeSuspend always starts with Unit as result, which state 0 does
        // not read.
        return (create(
            p1,
            p2 as Continuation<*>
        ) as SuspendRunnerLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Collects the flow with a [ValueEmitter]
     *
     * @param     result    Resulting value
     * @return              Resulting object
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {

        val label1 = COROUTINE_SUSPENDED

        // Any label other than 0 or 1 means resume was called without invoke setting up state.
        when (label) {

            0 -> {

                // Take the saved value and the flow
                val unit = source
                val value = producer.collector.flow

                // Keep them across the suspension
                unitHolder = unit
                flow = value
                // label is set before collect, so a resumption after suspension goes to branch 1
                // and does not collect again.
                label = 1

                // Return the collect result
                // it might be suspended
                val res = value.collect(
                    ValueEmitter(this),
                    this
                )
                // On suspension the marker goes back to the caller. The later resumption re-enters
                // with label 1.
                if (res === label1) return label1
            }

            // A failed result is rethrown here; otherwise resuming simply finishes.
            1 -> {

                // Resumed after the collection finished
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A collect that finishes at once and a later successful resumption both complete with Unit.
        return Unit
    }
}
