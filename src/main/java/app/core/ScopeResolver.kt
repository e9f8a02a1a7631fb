package app.core

// Resolves an instance from the scope whenever it is invoked
class ScopeResolver(
    private val scope: vdcpo,
    private val qualifier: wrbor?,
    private val parameters: ParametersDefinition?
) : () -> Any? {

    /**
     * Resolves again on every invocation as Any, without caching the instance.
     */
    override fun invoke(): Any? = scope.get(
        Any::class,
        qualifier,
        parameters
    )
}
