/*
 * Resolves a BlacklistSettings from the root scope of the Koin container reached through the
 * callbacks, using the stored qualifier and parameters on each call.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier

class ComponentCallbacksInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: ParametersDefinition) :
    LambdaBase<Any>(0), () -> Any {
    override fun invoke(): Any {
        return callbacks.koinOf()
            .scopeRegistry
            .rootScope
            .get(BlacklistSettings::class, qualifier, parameters)
    }
}
