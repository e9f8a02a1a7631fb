/*
 * Resolves an object from the root scope reached through componentCallbacks.koinOf(), asking for
 * ComponentType with the stored qualifier and parameters; initializing the class first calls
 * NativeLoader.gtkdn() once.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentResolver5(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : Function0<Any> {

    companion object {
        init {
            NativeLoader.gtkdn()
        }
    }

    override fun invoke(): Any {
        val componentType = ComponentType::class
        return componentCallbacks.koinOf()
            .scopeRegistry
            .rootScope
            .get(componentType, qualifier, parameters)
    }
}
