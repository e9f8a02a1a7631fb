/*
 * A two-argument suspend lambda. invoke builds a fresh instance through create, stores the first
 * argument in it and runs invokeSuspend. That call checks the label, throws if the resumed result
 * is a failure, and otherwise returns the stored argument.
 */
package app.core

/**
 * A suspend block that returns the value it was created with.
 */
class ValueReturningSuspendLambda(
    completion: ResumePoint<Any?>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    private var result: Any? = null

    override fun create(result: Any?, completion: ResumePoint<*>): ResumePoint<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = ValueReturningSuspendLambda(completion as ResumePoint<Any?>)
        continuation.result = result
        @Suppress("UNCHECKED_CAST")
        return continuation as ResumePoint<Unit>
    }

    /**
     * The second argument must be a ResumePoint, otherwise the cast throws ClassCastException
     * before anything runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as ResumePoint<*>) as ValueReturningSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any): Any? {
        SuspendMarkers.suspended()
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        return this.result
    }
}
