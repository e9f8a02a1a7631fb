/*
 * Resolves an instance from the root scope of the holder's Koin container each time it is invoked,
 * passing along the stored qualifier and optional parameter supplier.
 */
package app.core

import org.koin.core.component.KoinComponent

internal class KoinResolveLambda(
    private val holder: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
    override fun invoke(): Any? {
        val koin: Koin = holder.getKoin()
        val qn: Qualifier? = qualifier
        val paramProvider: (() -> ParametersHolder)? = parameters
        // The lookup is keyed by Any::class together with the qualifier.
        return koin.scopeRegistry.rootScope.get(Any::class, qn, paramProvider)
    }
}
