/*
 * Koin factory that wraps the SDK object resolved from the scope, with no qualifier or parameters,
 * in an OceanSdkWrapper; the passed ParametersHolder is ignored.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OceanSdkFactory2 : (Scope, ParametersHolder) -> OceanSdkWrapper {
    override fun invoke(_scope: Scope, _params: ParametersHolder): OceanSdkWrapper {
        return OceanSdkWrapper(_scope.get<OceanSdk>(OceanSdk::class, null, null))
    }
}
