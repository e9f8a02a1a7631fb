/*
 * Builds a PinLoginController from three scope lookups. The OceanSdk and PushOtpCallbacks are
 * resolved by type alone, while the PinConfigs lookup is qualified.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import org.koin.core.qualifier.TypeQualifier

object PinSdkFactory2 : (Scope, ParametersHolder) -> PinLoginController {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): PinLoginController {
        val provider1 = OceanSdk::class
        val sdk = scope.get<OceanSdk>(
            clazz = provider1,
            qualifier = null,
            parameters = null
        )

        val provider2 = PushOtpCallbacks::class
        val callbacks = scope.get<PushOtpCallbacks>(
            clazz = provider2,
            qualifier = null,
            parameters = null
        )

        val provider3 = MarkerInterface::class
        // The qualifier is the MarkerInterface type itself, so only a PinConfigs definition
        // registered under that type qualifier matches.
        val qualifier2 = TypeQualifier(provider3)

        val configs = scope.get<PinConfigs>(
            clazz = PinConfigs::class,
            qualifier = qualifier2,
            parameters = null
        )

        return PinLoginController(sdk, callbacks, configs)
    }
}
