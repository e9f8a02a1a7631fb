/*
 * Resolves InjectedService from the Koin root scope reached through the callbacks, using the
 * stored qualifier and parameters, on every call.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder

internal class LazyKoinInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InjectedService {
    override fun invoke(): InjectedService =
        callbacks.koinOf().scopeRegistry.rootScope.get(InjectedService::class, qualifier, parameters)

}
