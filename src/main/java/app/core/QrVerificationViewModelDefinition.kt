package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/**
 * Builds a new QrVerificationViewModel around the OceanSdk of the scope; the parameters are not
 * used.
 */
object QrVerificationViewModelDefinition : (Scope, ParametersHolder) -> QrVerificationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QrVerificationViewModel =
        QrVerificationViewModel(scope.get<OceanSdk>(OceanSdk::class, null, null))
}
