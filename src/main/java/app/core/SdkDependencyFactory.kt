package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

import app.core.btjfc
import app.core.vdcpo

object SdkDependencyFactory : Function2<vdcpo, btjfc, EnrollmentViewModel> {
    /**
     * params is not read; the three constructor arguments come from scope by class and are cast.
     */
    override fun invoke(scope: vdcpo, params: btjfc): EnrollmentViewModel {
        return EnrollmentViewModel(
            scope.get<Any>(OceanSdk::class, null, null) as OceanSdk,
            scope.get<Any>(BlacklistSettings::class, null, null) as BlacklistSettings,
            scope.get<Any>(IdUrlBuilder::class, null, null) as IdUrlBuilder
        )
    }
}
