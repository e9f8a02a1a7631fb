package app.core

/**
 * A function object that reports its arity through loadAtCall.
 */
interface FunctionBase<out R> : Function<R> {
    fun loadAtCall(): Int
}

/**
 * Renders a lambda as its function type, without the kotlin.jvm.functions prefix.
 */
internal fun renderLambdaToString(lambda: FunctionBase<*>): String {
    val result = lambda.javaClass.genericInterfaces[0].toString()
    val prefix = "kotlin.jvm.functions."
    return if (result.startsWith(prefix)) result.substring(prefix.length) else result
}
