package app.core

import androidx.lifecycle.ViewModel
import com.lorbelio.danskeid.sdk.main.OceanSdk

/**
 * The view model that ModuleInitializer registers as a factory in the root scope, built by
 * OceanSdkDefinition around the SDK.
 */
class LoginViewModel(val oceanSdk: OceanSdk) : ViewModel()

/** The name under which OceanSdkDefinition builds [LoginViewModel]. */
typealias OceanSdkHolder = LoginViewModel
