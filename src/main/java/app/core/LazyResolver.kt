/*
 * Zero-argument function that resolves a Scannable from the scope on every call, using the stored
 * qualifier and parameters provider.
 */
package app.core

class LazyResolver(
    private val registry: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : FunctionDescriptor<Any?>(0), () -> Any? {
    override fun invoke(): Any? = registry.resolve(Scannable::class, qualifier, parameters)
}
