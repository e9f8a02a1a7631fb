package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

object OceanSdkFactory: LambdaBase<EnrollmentViewModel>(2),
    BinaryFunction<FragmentOwner, ParametersHolder, EnrollmentViewModel> {
    /**
     * Each call builds a new EnrollmentViewModel around OceanSdk, resolved without qualifier.
     */
    override fun invoke(owner: FragmentOwner, parameters: ParametersHolder): EnrollmentViewModel {
        return EnrollmentViewModel(
            owner.get(OceanSdk::class, null, null) as OceanSdk
        )
    }
}
