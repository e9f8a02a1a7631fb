/*
 * Function object of arity 1 that returns its argument unchanged.
 */
package app.core

object IdentityFunction : FunctionDescriptor<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(x: Any?) = x
}
