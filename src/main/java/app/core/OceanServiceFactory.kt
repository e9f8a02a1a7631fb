package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/**
 * A new view model is built on every call; params is ignored.
 */
object OceanServiceFactory : LambdaBase<BiometricAuthViewModel>(2),
    BinaryFunction<DependencyScope, InjectionParameters, BiometricAuthViewModel> {

    override fun invoke(
        scope: DependencyScope,
        params: InjectionParameters
    ): BiometricAuthViewModel =
        BiometricAuthViewModel(
            oceanSdk = scope.get(OceanSdk::class, null, null)
        )

}
