/*
 * Resolves a CoroutineHost from the given Koin scope with the stored qualifier and optional
 * parameters, repeating the lookup on each invocation.
 */
package app.core

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ScopeInjection(
    private val scope: Scope,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : LambdaBase<Any>(0), () -> Any {

    override fun invoke(): Any {
        return scope.get(
            CoroutineHost::class,
            qualifier,
            parameters
        )
    }
}
