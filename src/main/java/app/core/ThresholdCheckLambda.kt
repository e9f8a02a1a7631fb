/*
 * Suspend lambda that takes an Int and returns whether it is positive, without ever suspending.
 * create makes a fresh instance that stores the argument in threshold, and invoke then runs
 * invokeSuspend once with a success result. For example, 3 gives true, while 0 and -2 give false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ThresholdCheckLambda (
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Int, Continuation<Boolean>, Any?> {
    private var label = 0

    private var threshold = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ThresholdCheckLambda(completion as Continuation<Any?>)
        // A non-Number argument fails here with ClassCastException.
        lambda.threshold = (value as Number).toInt()
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Int, p2: Continuation<Boolean>): Any? {
        return (create(p1, p2) as (ThresholdCheckLambda)).invokeSuspend(Result.success(Unit))
    }

     override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        result.throwOnFailure()

        return threshold > 0
    }
}
