/*
 * Koin definition lambda that builds a PinSdkComponent from the scope's OceanSdk and the
 * PinConfigs registered under a PinConfigsKey type qualifier; the parameters holder is ignored.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SdkProviderFactory: (Scope, ParametersHolder) -> PinSdkComponent = { scope, _ ->
    val sdk: OceanSdk = scope.get(OceanSdk::class, null, null)
    val qualifierClass = PinConfigsKey::class
    val qualifier = TypeQualifier(qualifierClass)
    val configs: PinConfigs = scope.get(PinConfigs::class, qualifier, null)
    PinSdkComponent(sdk, configs)
}
