/*
 * Koin definition lambda that builds a BiometricAuthViewModel from the OceanSdk resolved by type
 * in the scope. The passed parameters are unused.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OceanServiceFactory : LambdaBase<BiometricAuthViewModel>(2),
    BinaryFunction<Scope, ParametersHolder, BiometricAuthViewModel> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BiometricAuthViewModel =
        BiometricAuthViewModel(
            oceanSdk = scope.get(OceanSdk::class, null, null)
        )

}
