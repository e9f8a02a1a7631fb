/*
 * Resolves BlacklistSettings from the root scope of the component's registry on each invoke,
 * passing the stored qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentResolver4(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : LambdaBase<BlacklistSettings>(0), Function0<BlacklistSettings> {
    override fun invoke(): BlacklistSettings {
        return component.koinOf().scopeRegistry.rootScope
            .get(BlacklistSettings::class, qualifier, parameters)
    }
}
