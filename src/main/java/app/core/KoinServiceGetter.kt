/*
 * On each invoke, resolves a MeAbi instance from the given Scope using the stored qualifier and
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.core.Scope

class KoinServiceGetter(
    private val koin: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MeAbi {
    override fun invoke() = koin.get<MeAbi>(qualifier, parameters)
}
