/*
 * Koin-style factory that builds a PinVerifier2 from the scope's SDK instance and the PinConfigs
 * bound under PinConfigsQualifier, ignoring params.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import org.koin.core.qualifier.TypeQualifier

internal object PinSdkFactory : BinaryFunction<Scope, ParametersHolder, PinVerifier2> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ) = PinVerifier2(
            oceanSdk = scope.get<OceanSdk>(),
            configs = scope.get<PinConfigs>(TypeQualifier(PinConfigsQualifier::class))
    )
}
