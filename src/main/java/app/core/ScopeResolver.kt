package app.core

import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier

// Resolves an instance from the scope whenever it is invoked
class ScopeResolver(
    private val scope: Scope,
    private val qualifier: Qualifier?,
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
