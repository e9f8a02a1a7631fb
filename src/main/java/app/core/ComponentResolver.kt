/*
 * Each invocation looks up a ComponentType in the root scope reached through koinOf on the
 * callbacks, passing the stored qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition,
) : () -> Any {
    override fun invoke(): Any =
        callbacks.koinOf()
            .scopeRegistry
            .rootScope
            .get(ComponentType::class, qualifier, parameters)
}
