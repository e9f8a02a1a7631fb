package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/**
 * The scope of the biometric logon screen: the handler of the biometric preference.
 */
object BiometricLogonScope : (ScopeReceiver) -> Unit {
    override fun invoke(receiver: ScopeReceiver) {
        val scope = receiver.rootScope
        val definition: Scope.(ParametersHolder) -> BiometricPreferenceHandler = { BiometricPreferenceHandler(get<OceanSdk>(OceanSdk::class, null, null)) }
        scope.save(ComponentDefinition(scope, BiometricPreferenceHandler::class, null, definition, DefinitionKind.FACTORY, emptyList(), DefinitionOptions(false, false)))
    }
}
