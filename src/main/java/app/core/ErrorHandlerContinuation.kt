/*
 * Suspend lambda of arity two whose body ignores its arguments and finishes with true. create
 * binds a fresh instance to a completion and stores the first argument, and invoke runs create and
 * then invokeSuspend in one step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER", "INVISIBLE_ABSTRACT_MEMBER_FROM_SUPER_WARNING")

package app.core

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that takes a throwable and always completes with `true`.
 */
internal class ErrorHandlerContinuation(completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), BinaryFunction<Any?, Any?, Any?> {

    /**
     * The throwable this lambda was created with
     */
    private var throwable: Throwable? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = ErrorHandlerContinuation(completion as Continuation<Any?>)
        // A first argument that is not a Throwable fails this cast with ClassCastException; null
        // is accepted.
        continuation.throwable = value as Throwable?
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = create(p1, p2 as Continuation<Any?>)
        // The body runs on the new instance returned by create, not on this one, so any stored
        // state belongs to that one call.
        return (continuation as ErrorHandlerContinuation).invokeSuspend(Result.success(Unit))
    }

    /**
     * Always yields `true`
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return true
    }
}
