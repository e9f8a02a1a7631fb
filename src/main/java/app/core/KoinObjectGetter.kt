/*
 * On each invoke, resolves an Any instance from the given Scope using the stored qualifier and
 * parameters.
 */
package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.core.Scope

class KoinObjectGetter(
    private val koin: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke() = koin.get<Any>(qualifier, parameters)
}
