package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/**
 * The arity of 2 matches the two invoke parameters. params is ignored, and every call builds a new
 * presenter from dependencies in scope.
 */
object ComponentsFactory : LambdaBase<BlacklistPresenter>(2),
    BinaryFunction<DependencyScope, InjectionParameters, BlacklistPresenter> {

    override fun invoke(
        scope: DependencyScope,
        params: InjectionParameters
    ): BlacklistPresenter =
        BlacklistPresenter(
            appRequests = scope.get(OceanSdk::class, null, null),
            settings = scope.get(BlacklistSettings::class, null, null),
            pushOtpCallbacks = scope.get(PushOtpCallbacks::class, null, null)
        )
}
