/*
 * Two-argument factory that ignores its parameters. It fetches SdkConfig from the scope with no
 * qualifier or parameters and wraps it in an SdkConfigWrapper.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig

object SdkConfigFactory : FunctionDescriptor<SdkConfigWrapper>(2), Function2<Scope, ParametersHolder, SdkConfigWrapper> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SdkConfigWrapper {
        return SdkConfigWrapper(scope.get(SdkConfig::class, null, null))
    }

}
