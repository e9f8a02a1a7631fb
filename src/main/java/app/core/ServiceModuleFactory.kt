/*
 * Builds a new ChallengeRepository on each call from four dependencies fetched from the Koin scope
 * without a qualifier; the parameters holder is not used.
 */
package app.core

internal object ServiceModuleFactory : LambdaBase<ChallengeApi>(2), BinaryFunction<Scope, ParametersHolder, ChallengeApi> {
     override operator fun invoke(scope: Scope, holder: ParametersHolder): ChallengeApi {
	    return ChallengeRepository(scope.get(ApiService::class, null, null) as ApiService, scope.get(SessionStore::class, null, null) as SessionStore, scope.get(DeactivationParams::class, null, null) as DeactivationParams, scope.get(CryptoProvider::class, null, null) as CryptoProvider)
	}
}
