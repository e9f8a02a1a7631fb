/*
 * Calls the wrapped function only for its side effects, drops its result and returns the argument
 * it was given.
 */
package app.core

internal class IgnoreResultFunction(func1: Function1<Any?, Any?>) : LambdaBase<Any?>(1), Function1<Any?, Any?> {
    private val  delegate: Function1<Any?, Any?> = func1

    override operator fun invoke(func: Any?): Any? {
	    this.delegate.invoke(func)
	
	    return func
	}
}
