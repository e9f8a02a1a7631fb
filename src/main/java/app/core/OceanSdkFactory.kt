/*
 * Factory that builds an EnrollmentViewModel from the SDK object resolved from the scope with no
 * qualifier or parameters; the parameters passed in are ignored.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.scope.Scope

object OceanSdkFactory: LambdaBase<EnrollmentViewModel>(2),
    BinaryFunction<Scope, ParametersHolder, EnrollmentViewModel> {
    override fun invoke(owner: Scope, parameters: ParametersHolder): EnrollmentViewModel {
        return EnrollmentViewModel(
            owner.get(OceanSdk::class, null, null) as OceanSdk
        )
    }
}
