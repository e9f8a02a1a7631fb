/*
 * Resolves an OtpPresenter from a Koin scope with the stored qualifier and parameters each time it
 * is invoked.
 */
package app.core

import org.koin.core.scope.Scope

class ResolveClassLambda(private val container: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> Any? {
        override fun invoke(): Any? = container.get(OtpPresenter::class, qualifier, parameters)
    }
