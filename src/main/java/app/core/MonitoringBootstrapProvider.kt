/*
 * Supplies a MonitoringBootstrap on demand from the root scope tied to the given component.
 */
package app.core

import android.content.ComponentCallbacks

class MonitoringBootstrapProvider(
    private val scopeHolder: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersHolderFactory: (() -> ParametersHolder)?
) : () -> MonitoringBootstrap {
    companion object {
        init {
            // Runs once when the class is initialized, before any lookup.
            NativeLoader.initialize()
        }
    }

    override fun invoke(): MonitoringBootstrap {
        return scopeHolder.koinOf().scopeRegistry.rootScope
            .get(MonitoringBootstrap::class, qualifier, parametersHolderFactory)
    }
}
