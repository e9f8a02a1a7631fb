/*
 * Base for suspend lambdas that act as both continuations and function objects, taking their arity
 * from the constructor. A null completion marks a plain lambda, which toString renders through
 * Reflection; otherwise the continuation's own text is used. The file-level suppressions allow
 * subclassing internal coroutine types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@SinceKotlin("1.3")
public abstract class LambdaImpl(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?>, SuspendFunction {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        if (completion == null) {
            return Reflection.renderLambdaToString(this) // this is lambda
        }
        return super.toString() // this is continuation
    }
}
