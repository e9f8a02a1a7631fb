package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

object OceanSdkFactory2 : (DependencyScope, InjectionParameters) -> OceanSdkWrapper {
    override fun invoke(_scope: DependencyScope, _params: InjectionParameters): OceanSdkWrapper {
        // Resolves OceanSdk from the scope with no qualifier or parameters, then wraps it.
        return OceanSdkWrapper(_scope.get<OceanSdk>(OceanSdk::class, null, null))
    }
}
