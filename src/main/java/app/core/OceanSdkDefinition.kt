/*
 * Koin definition that resolves OceanSdk from the scope with no qualifier or parameters and wraps
 * it in a new OceanSdkHolder; the passed parameters are ignored.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object OceanSdkDefinition : (Scope, ParametersHolder) -> OceanSdkHolder {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OceanSdkHolder {
    return OceanSdkHolder(scope.get<OceanSdk>(OceanSdk::class, null, null))
  }
}
