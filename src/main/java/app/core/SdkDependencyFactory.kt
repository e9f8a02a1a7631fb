/*
 * Koin definition that builds an EnrollmentViewModel from three instances resolved in the given
 * scope; the parameters holder is never read.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
object SdkDependencyFactory : Function2<Scope, ParametersHolder, EnrollmentViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EnrollmentViewModel {
        // Each scope.get throws if no matching definition is registered, and the casts narrow the
        // results to the constructor's types.
        return EnrollmentViewModel(
            scope.get<Any>(OceanSdk::class, null, null) as OceanSdk,
            scope.get<Any>(BlacklistSettings::class, null, null) as BlacklistSettings,
            scope.get<Any>(IdUrlBuilder::class, null, null) as IdUrlBuilder
        )
    }
}
