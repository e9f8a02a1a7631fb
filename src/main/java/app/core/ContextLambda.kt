/*
 * Supplies a Context to Koin definitions by reading the owner's current context on every call,
 * ignoring scope and parameters.
 */
package app.core

import android.content.Context
import org.koin.core.scope.Scope

class ContextLambda internal constructor(private val owner: ContextBinder): LambdaBase<Context>(2), (Scope, ParametersHolder) -> Context
{
    override fun invoke(_this: Scope, params: ParametersHolder) = owner.context
}
