/*
 * Ignores its parameters and builds a BiometricKeyVault around the scope's SessionStore; instance
 * holds one shared factory.
 */
package app.core

class ServiceFactory internal constructor() : BinaryFunction<Scope, ParametersHolder, CryptoProvider>, LambdaBase<CryptoProvider>(2) {
    override fun invoke(scope: Scope, params: ParametersHolder): CryptoProvider = BiometricKeyVault(scope.get(SessionStore::class, null, null) as SessionStore)

    companion object {
        @JvmField
        val instance = ServiceFactory()
    }
}
