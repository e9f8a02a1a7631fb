package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs

val SdkProviderFactory: (DependencyScope, DefinitionParams) -> PinSdkComponent = { scope, _ ->
    val sdk: OceanSdk = scope.get(OceanSdk::class, null, null)
    val qualifierClass = PinConfigsKey::class
    val qualifier = ClassQualifier(qualifierClass)
    val configs: PinConfigs = scope.get(PinConfigs::class, qualifier, null)
    PinSdkComponent(sdk, configs)
}
