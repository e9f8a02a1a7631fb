/*
 * Exposes startup wiring as a (ScopeReceiver) -> Unit, so it can be passed where a function is
 * expected. invoke just delegates to register, which supplies OceanSdkFactory as the creator, both
 * DefinitionOptions flags as false and no secondary types.
 */
package app.core

import kotlin.reflect.KClass

object StartupLauncher : (ScopeReceiver) -> Unit {

    // Registers a factory definition for EnrollmentViewModel in the root scope.
    fun register(receiver: ScopeReceiver) {
        val definition = OceanSdkFactory
        val scope = receiver.rootScope
        val options = DefinitionOptions(false, false)
        val secondaryTypes = emptyList<KClass<*>>()
        scope.save(ComponentDefinition(scope, EnrollmentViewModel::class, null, definition, DefinitionKind.FACTORY, secondaryTypes, options))
    }

    override fun invoke(p1: ScopeReceiver) = register(p1)
}
