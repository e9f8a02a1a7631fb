/*
 * Koin definition lambda that builds a BlacklistPresenter from the scope, and ignores the
 * parameters passed in.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ComponentsFactory : LambdaBase<BlacklistPresenter>(2),
    BinaryFunction<Scope, ParametersHolder, BlacklistPresenter> {

    /**
     * Each dependency is looked up by type alone, with a null qualifier and no parameters, so one
     * definition per type must exist in the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): BlacklistPresenter =
        BlacklistPresenter(
            appRequests = scope.get(OceanSdk::class, null, null),
            settings = scope.get(BlacklistSettings::class, null, null),
            pushOtpCallbacks = scope.get(PushOtpCallbacks::class, null, null)
        )
}
