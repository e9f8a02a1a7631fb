/*
 * Factory function that builds an OtpRequestPresenter from four dependencies resolved from the
 * scope by type; the parameters argument is unused.
 */
package app.core

import kotlin.jvm.internal.Lambda
import app.core.ParametersHolder
import app.core.Scope

object SdkFactory : Lambda<OtpRequestPresenter>(2), (Scope, ParametersHolder) -> OtpRequestPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OtpRequestPresenter {
        return OtpRequestPresenter(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
