package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

object OceanSdkDefinition : (vdcpo, btjfc) -> OceanSdkHolder {
  override fun invoke(scope: vdcpo, parameters: btjfc): OceanSdkHolder {
    // The SDK is resolved with no qualifier and no parameters, and the given parameters are
    // ignored.
    return OceanSdkHolder(scope.get<OceanSdk>(OceanSdk::class, null, null))
  }
}
